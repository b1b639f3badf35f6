/*
 * Wraps the Google Mobile Ads SDK for the game: once the SDK has initialized it loads a bottom
 * banner, a right-edge medium-rectangle banner, an interstitial, a rewarded video, a rewarded
 * interstitial, an app-open ad and native ads, and exposes static show, hide and query calls to
 * the game. All ad objects and visibility flags live in static fields shared by every call, so
 * nothing can be shown until Init has run and the matching load has finished; before that, show
 * calls do nothing or start a load. A full-screen ad hides both banners while it is up. When it is
 * dismissed, only the banners whose showing flag is 1 come back, and a replacement ad is loaded.
 * Reward events reach the native side through the native methods.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * An instance is needed only to call Init, because the banner, rect banner, rewarded and
 * rewarded-interstitial loaders are instance methods; every ad object and flag they touch is
 * static, so all instances share one set of ads.
 */
public class AdmobManager {

    /**
     * This constant is false, so LoadRectBannerAd always takes the right-edge, vertically centered
     * placement; setting it to true moves the rect banner to the top-right corner.
     */
    private final boolean IS_TOP = false;
	
    /**
     * Set to 1 by the rect banner's first impression and never set back to 0 here;
     * GetRectBannerHeight returns it.
     */
    private static int ISIMPRESSION = 0;
    
    /**
     * Holds 1 from a successful interstitial load until that ad starts showing or a load fails,
     * and 0 otherwise.
     */
    private static int ISINTER_AVAILIABLE = 0;
    /**
     * This is the bottom banner state the game asked for (1 shown, 0 hidden), written only inside
     * UI-thread runnables. Full-screen ads hide the view without touching this flag, so their
     * dismiss handlers read it to decide whether to make the banner visible again.
     */
    private static int ISADSHOWING = 0;
    /**
     * Created once in LoadBannerAd and then added to the activity content. It is null until SDK
     * initialization completes, and the show and hide guards check for that.
     */
    private static AdView BanneradView;

    /**
     * Plays the same role as ISADSHOWING, but for the rect banner.
     */
    private static int ISRADSHOWING = 0;
    private static AdView RectBanneradView;
    /**
     * Held from load until the ad starts showing; null means no interstitial is ready.
     */
    private static InterstitialAd mInterstitialAd;

    /**
     * Held from load until the ad starts showing; null means ShowRewardedVideo has nothing to
     * show.
     */
    private static RewardedAd mRewardedAd;
    /**
     * Set when an app-open ad loads and cleared only when that ad is dismissed or fails to show.
     */
    private static AppOpenAd mappOpenAd;
    private static RewardedInterstitialAd mrewardedInterstitialAd;
    
    public AdmobManager(){
    	
    }

    public void Init() {

        // All loads start inside the completion callback, so no ad request goes out before the SDK
        // is ready; native ads use the unit id in AppActivity.Admob_NativeID.
        MobileAds.initialize(AppActivity.activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("AdmobManager", "Admob - Initialize");
                LoadBannerAd();
                LoadRectBannerAd();
                LoadInterstitialAd();
                LoadRewardedVideo();
                LoadRewardedInterstitial();
                LoadAppOpenAd();

                //load Native Ads
                NativeAdsManager.loadNativeAds(AppActivity.Admob_NativeID);
            }
        });

    }

    //special AppOpen Ads Loading and Showing
    private static void LoadAppOpenAd(){

        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(AppActivity.activity, AppActivity.Admob_AppOpenId, adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        // Kept for ShowAppOpenAd. A failed load leaves the field as it was, which
                        // after a dismissal is null.
                        mappOpenAd = appOpenAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                    }
                });

    }

    /**
     * Blocks a second app-open show while one is on screen. It is cleared when the ad is dismissed
     * or fails to show.
     */
    private static boolean isappopenshow = false;

    /**
     * Does nothing when no app-open ad is loaded or one is already on screen.
     */
    public static void ShowAppOpenAd(){

        if(mappOpenAd != null){

            if(!isappopenshow){

              isappopenshow = true;

              // The callback is set before show() so that dismissal is seen. On dismissal, or a
              // failed show, the ad is dropped, a new load starts and banners come back according
              // to their flags.
              mappOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                      onAdDismissedFullScreenContent();
                  }

                  @Override
                  public void onAdDismissedFullScreenContent() {
    				  super.onAdDismissedFullScreenContent();

                      mappOpenAd = null;
                      isappopenshow = false;
                      LoadAppOpenAd();

                        //allow show adds if was active
                        if(ISADSHOWING == 1){
                            BanneradView.setVisibility(View.VISIBLE);
                        }

                        //allow show adds if was active
                        if(ISRADSHOWING == 1){
                            RectBanneradView.setVisibility(View.VISIBLE);
                        }

                  }
              });


              // Both banners are hidden whether or not they were showing, while their flags keep
              // their values; the dismiss handler can then restore exactly what the game had
              // requested.
              AppActivity.activity.runOnUiThread(new Runnable() {
                  public void run() {

                      mappOpenAd.show(AppActivity.activity);

                      //hide adds if was active
                      BanneradView.setVisibility(View.GONE);

                      //hide adds if was active
                      RectBanneradView.setVisibility(View.GONE);

                  }
              });
            }
        }
    }

    //Standard Banner Ad
    private void LoadBannerAd() {

        // A new AdView is created on each call; Init calls this once.
        BanneradView = new AdView(AppActivity.activity);

        AdSize adSize = getAdSize();

        //Set the adSize in your AdView as the Adaptive Banner
        BanneradView.setAdSize(new AdSize(adSize.getWidth(), 50));

        BanneradView.setAdUnitId(AppActivity.Admob_BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();

        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        // The banner spans the full width at the bottom of the activity content, on top of the
        // game view.
        AppActivity.activity.addContentView(BanneradView, bannerParams);

        BanneradView.loadAd(adRequest);

        // The hide is posted to the UI thread, so the banner starts gone with ISADSHOWING at 0
        // until the game calls ShowBannerAd.
        HideBannerAd();

        BanneradView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });

    }

    //adaptive banner size
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = AppActivity.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, because the adaptive size API takes dp. For example, 1080 px at
        // density 2.75 is 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppActivity.activity, adWidth);

    }

   //get adaptive banner height, call this in Cocos to get actual banner Height
   public static int GetBannerHeight(){
        // Returns the view's pixel height from its last layout, or 0 when the banner has not been
        // created yet.
        if(BanneradView!=null){
            return BanneradView.getHeight();
           
    }

        return 0;

    }

    /**
     * Changing the flag and the visibility in the same UI-thread runnable keeps them in step, so a
     * later full-screen dismissal sees the latest request.
     */
    public static void HideBannerAd() {

        if (BanneradView != null) {
            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                	ISADSHOWING = 0;
                    BanneradView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Calls made before Init's loads run are dropped, because BanneradView is still null and no
     * flag is recorded.
     */
    public static void ShowBannerAd() {

        if (BanneradView != null) {
            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                	ISADSHOWING = 1;
                    BanneradView.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    //rect banner on the right edge, vertically centered
    private void LoadRectBannerAd() {

        RectBanneradView = new AdView(AppActivity.activity);

        RectBanneradView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        RectBanneradView.setAdUnitId(AppActivity.Admob_RectBannerId);

        AdRequest adRequest = new AdRequest.Builder().build();

        RectBanneradView.loadAd(adRequest);

        RectBanneradView.setAdListener(new AdListener() {

            @Override
            public void onAdImpression() {
                ISIMPRESSION = 1;
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

        });

        // A full-screen RelativeLayout wrapper lets the alignment rules place the rect against the
        // screen edges; the wrapper itself is added on top of the content.
        RelativeLayout rectBannerLayout = new RelativeLayout(AppActivity.activity);

        RelativeLayout.LayoutParams rectBannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if(IS_TOP) {
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }else{
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            param.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }

        rectBannerLayout.addView(RectBanneradView, param);

        AppActivity.activity.addContentView(rectBannerLayout, rectBannerLayoutParams);

        // The rect banner starts hidden with ISRADSHOWING at 0 until ShowRectBannerAd is called.
        HideRectBannerAd();

    }

    public static void HideRectBannerAd() {

        if (RectBanneradView != null) {
            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                    ISRADSHOWING = 0;
                    RectBanneradView.setVisibility(View.GONE);
                }
            });
        }

    }

    public static void ShowRectBannerAd() {

        if (RectBanneradView != null) {
            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                    ISRADSHOWING = 1;
                    RectBanneradView.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    //Interstitial Ad
    private static void LoadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(AppActivity.activity, AppActivity.Admob_InterstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        ISINTER_AVAILIABLE = 1;
                        mInterstitialAd = interstitialAd;

                        // The callback is attached to each newly loaded ad, so every interstitial
                        // carries its own dismiss handling.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad shows, so GetInterstitialAvailiable
                                // reports 0 and a repeated ShowInterstitialAd call starts a load
                                // instead of reusing the ad.
                                ISINTER_AVAILIABLE = 0;
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("AdmobManager", "Interstitial = onAdDismissedFullScreenContent");

                                //allow show adds if was active
                                if(ISADSHOWING == 1){
                                    BanneradView.setVisibility(View.VISIBLE);
                                }

                                //allow show adds if was active
                                if(ISRADSHOWING == 1){
                                    RectBanneradView.setVisibility(View.VISIBLE);
                                }

                                //start check for show app open ads if inter was closed
                                CheckAppOpen();

                                // A replacement is loaded only after a dismissal; a failed show
                                // leaves the current ad in the field.
                                LoadInterstitialAd();

                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load, the next ShowInterstitialAd call finds no ad and
                        // requests another load.
                        ISINTER_AVAILIABLE = 0;
                        mInterstitialAd = null;
                    }

                });

    }

    /**
     * With no ad loaded, this call posts a load to the UI thread instead, so a later call may find
     * an ad ready.
     */
    public static void ShowInterstitialAd() {

        if (mInterstitialAd != null) {

            AppActivity.activity.runOnUiThread(() -> {

                //hide banner if was active
                if(BanneradView != null) {
                    BanneradView.setVisibility(View.GONE);
                }

                //hide rect banner if was active
                if(RectBanneradView != null){
                    RectBanneradView.setVisibility(View.GONE);
                }

                //show the interstitial, unless an earlier queued show has used it
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(AppActivity.activity);
                }
            });

        } else {

            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                    LoadInterstitialAd();
                }
            });

        }
    }

    //Rewarded Video Ad
    private void LoadRewardedVideo() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(AppActivity.activity, AppActivity.Admob_RewardedVideoId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                        // The native side is told each time a rewarded ad loads, including the
                        // reloads after each dismissal.
                        rewardAvailiable();

                        mRewardedAd = rewardedAd;
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad shows, so a repeated ShowRewardedVideo call
                                // finds nothing and returns.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // The native close callback fires first, then the next rewarded ad
                                // is requested.
                                rewardClosed();

                                LoadRewardedVideo();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }});
    }

    /**
     * Does nothing when no rewarded ad is loaded, and does not start a load.
     */
    public static void ShowRewardedVideo() {

        if (mRewardedAd != null) {

            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {

                    // An earlier queued show may have used the ad already.
                    if (mRewardedAd == null) {
                        return;
                    }

                    mRewardedAd.show(AppActivity.activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Forwards the earned reward to the native side; the reward type and
                            // amount are not passed on.
                            rewardCompleted();
                        }
                    });

                }});
        }
    }

    //native reward call back
    public static native void rewardCompleted();

    //native reward closed callback
    public static native void rewardClosed();

    //native callback when a reward is available
    public static native void rewardAvailiable();

    //rewarded interstitial ad
    private void LoadRewardedInterstitial(){

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(AppActivity.activity, AppActivity.Admob_RewardedInterstitialId,
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {

                        mrewardedInterstitialAd = rewardedInterstitialAd;
                        mrewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad shows, so a repeated
                                // ShowRewardedInterstitial call does nothing.
                                mrewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The next rewarded interstitial is requested only after this one
                                // is dismissed.
                                LoadRewardedInterstitial();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    }
                });
    }

    /**
     * Does nothing when no rewarded interstitial is loaded.
     */
    public static void ShowRewardedInterstitial(){

        if(mrewardedInterstitialAd != null){
            AppActivity.activity.runOnUiThread(new Runnable() {
                public void run() {

                    // An earlier queued show may have used the ad already.
                    if (mrewardedInterstitialAd == null) {
                        return;
                    }

                    mrewardedInterstitialAd.show(AppActivity.activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        }
                    });

                }});
        }
    }

    /**
     * Clears AppActivity.canshow_appopen and sets it back 3000 ms later on the main thread. Each
     * call posts its own reset. For example, calls at 0 ms and 1000 ms turn the flag true again at
     * 3000 ms, when the first reset runs, and again at 4000 ms.
     */
    public static void CheckAppOpen(){

        AppActivity.canshow_appopen = false;

        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    AppActivity.canshow_appopen = true;

        }, 3000);

    }

    //interstitial availability flag for cocos
    public static int GetInterstitialAvailiable(){
        return ISINTER_AVAILIABLE;
    }

    //returns 1 once the rect banner has recorded an impression
    public static int GetRectBannerHeight(){
        return ISIMPRESSION;
    }

}
