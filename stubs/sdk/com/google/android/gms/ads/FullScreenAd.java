// Stand-in for the Google Mobile Ads SDK (not on Maven Central): only the members the project calls.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in only: what the four full-screen ad kinds share. Showing tells the callback at once;
 * the reward, if any, and the dismissal follow on the main Looper.
 */
public abstract class FullScreenAd {

    /** Stand-in only: how many full-screen ads have been shown. */
    public static int shown;

    /** Stand-in only: when a test sets it, the next show fails later with this error. */
    public static AdError refuseNextShow;

    private FullScreenContentCallback callback;

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        MobileAds.answerLoad(adUnitId, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        AdError refusal = refuseNextShow;
        refuseNextShow = null;
        if (refusal != null) {
            MobileAds.answer(() -> callback.onAdFailedToShowFullScreenContent(refusal));
            return;
        }
        shown++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // The reward and the dismissal arrive on the next main-Looper turn without any user
        // action. The real SDK waits for the user to earn the reward and close the ad.
        MobileAds.answer(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() { });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
