/*
 * Starts the game: onCreate publishes this instance in the static activity field, then starts the
 * ad manager and billing. Every onResume, including the first one after launch, shows an app-open
 * ad unless canshow_appopen has been cleared. The ad unit ids are mutable statics read from here.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. The ad and billing managers run against the static activity, and the ad
 * unit ids are Google's published sample ids.
 */
public class AppActivity extends Activity {

    public static AppActivity activity;

    // Cleared by AdmobManager.CheckAppOpen for 3 s after an interstitial is dismissed.
    public static boolean canshow_appopen = true;

    /**
     * The ids are not final, so tests blank one to make its load fail and restore it afterwards.
     */
    public static String Admob_BannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String Admob_RectBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String Admob_InterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String Admob_RewardedVideoId = "ca-app-pub-3940256099942544/5224354917";
    public static String Admob_RewardedInterstitialId = "ca-app-pub-3940256099942544/5354046379";
    public static String Admob_AppOpenId = "ca-app-pub-3940256099942544/9257395921";
    public static String Admob_NativeID = "ca-app-pub-3940256099942544/2247696110";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the two Init calls so that they already find this instance.
        activity = this;
        new AdmobManager().Init();
        PurchaseManager.Init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canshow_appopen) {
            AdmobManager.ShowAppOpenAd();
        }
    }
}
