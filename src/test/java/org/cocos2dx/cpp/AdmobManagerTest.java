/*
 * Drives AdmobManager's static entry points under Robolectric through a PurchaseManager activity.
 * Each test launches a fresh activity and runs posted main-looper work with idle(). It then checks
 * the banner's visibility, the FullScreenAd.shown counter, the canshow_appopen flag and the game
 * callbacks recorded by ShadowAdmobManager. Because all of these are statics shared by the tests
 * in one process, every test resets them first and compares counts as deltas.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {

    /**
     * Holds the activity built by launch(); banner() and the resume tests read it, so every test
     * must launch first.
     */
    private ActivityController<PurchaseManager> controller;

    @Before
    public void freshProcess() {
        // Both are statics that outlive a test. A false flag or recorded calls left by an earlier
        // test would break the counts and lists asserted below.
        AppActivity.canshow_appopen = true;
        ShadowAdmobManager.calls.clear();
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // those steps posted to the main looper before any assertion.
        controller = Robolectric.buildActivity(PurchaseManager.class).setup();
        idle();
    }

    private static void idle() {
        // idle() runs only tasks that are due now; delayed ones need idleFor, as with the
        // three-second flag reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View banner() {
        // The banner is taken as the first child of the content frame, so it must be added there
        // before any other view.
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void bannerShowsAtItsLaidOutHeightAndHides() {
        launch();
        // After launch the banner exists but stays GONE until ShowBannerAd.
        assertEquals(View.GONE, banner().getVisibility());
        AdmobManager.ShowBannerAd();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // The expected height is 50 dp in pixels, rounded; for example, a density of 1.5 gives
        // Math.round(75.0) = 75.
        float density = controller.get().getResources().getDisplayMetrics().density;
        assertEquals(Math.round(50 * density), AdmobManager.GetBannerHeight());
        AdmobManager.HideBannerAd();
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void rectBannerHeightCountsItsFirstImpression() {
        launch();
        // The test expects 0 before showing and 1 after one impression, a count rather than a
        // pixel size.
        assertEquals(0, AdmobManager.GetRectBannerHeight());
        AdmobManager.ShowRectBannerAd();
        idle();
        assertEquals(1, AdmobManager.GetRectBannerHeight());
    }

    @Test
    public void interstitialHidesBannerBlocksAppOpenForThreeSecondsAndReloads() {
        launch();
        AdmobManager.ShowBannerAd();
        // FullScreenAd.shown is a static counter kept across tests, so the value before the show
        // is recorded and later checks add to it.
        int shown = FullScreenAd.shown;
        AdmobManager.ShowInterstitialAd();
        assertEquals(shown + 1, FullScreenAd.shown);
        // The banner is hidden as soon as the interstitial shows. Only after idle() runs the
        // dismissal does it come back, with canshow_appopen now false.
        assertEquals(View.GONE, banner().getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(AppActivity.canshow_appopen);
        // Moving the looper clock forward three seconds runs the delayed task that sets the flag
        // back to true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppActivity.canshow_appopen);
        // A second show succeeding proves that a new interstitial was loaded after the first was
        // dismissed.
        AdmobManager.ShowInterstitialAd();
        assertEquals(shown + 2, FullScreenAd.shown);
        idle();
    }

    @Test
    public void rewardedVideoTellsTheGameInOrderAndReloads() {
        launch();
        // Launch alone already reports one rewardAvailiable from the first load. After the video,
        // completed must come before closed, and the reload then reports availability again.
        assertEquals(List.of("rewardAvailiable"), ShadowAdmobManager.calls);
        AdmobManager.ShowRewardedVideo();
        idle();
        assertEquals(List.of("rewardAvailiable", "rewardCompleted", "rewardClosed", "rewardAvailiable"),
                ShadowAdmobManager.calls);
    }

    @Test
    public void rewardedInterstitialShowsOnceUntilReloaded() {
        launch();
        int shown = FullScreenAd.shown;
        // The second call, made before the looper runs, shows nothing: the ad stays used up until
        // the reload answers during idle().
        AdmobManager.ShowRewardedInterstitial();
        AdmobManager.ShowRewardedInterstitial();
        assertEquals(shown + 1, FullScreenAd.shown);
        idle();
        AdmobManager.ShowRewardedInterstitial();
        assertEquals(shown + 2, FullScreenAd.shown);
        idle();
    }

    @Test
    public void resumeShowsAppOpenAdUnlessAnInterstitialClosedWithinThreeSeconds() {
        launch();
        AdmobManager.ShowBannerAd();
        int shown = FullScreenAd.shown;
        // pause().resume() fires onResume again. With the flag true, an app-open ad shows and the
        // banner is hidden until idle() runs its dismissal.
        controller.pause().resume();
        assertEquals(shown + 1, FullScreenAd.shown);
        assertEquals(View.GONE, banner().getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());

        AdmobManager.ShowInterstitialAd();
        idle();
        // The interstitial has just been dismissed, so this resume shows no app-open ad and the
        // count stays at shown + 2. After three more seconds, the next resume reaches shown + 3.
        controller.pause().resume();
        assertEquals(shown + 2, FullScreenAd.shown);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().resume();
        assertEquals(shown + 3, FullScreenAd.shown);
        idle();
    }

    @Test
    public void appOpenAdThatFailsToShowRestoresBannersAndLetsTheNextResumeShowOne() {
        launch();
        AdmobManager.ShowBannerAd();
        int shown = FullScreenAd.shown;
        // The next show fails with this error. The banner must come back after the failure, and
        // the next resume must still show one, counted as shown + 1 because the refused show added
        // nothing.
        FullScreenAd.refuseNextShow = new AdError(3, "The app is not in the foreground");
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        controller.pause().resume();
        assertEquals(shown + 1, FullScreenAd.shown);
        idle();
    }

    @Test
    public void failedLoadsGiveNoRewardAndInterstitialShowStartsALoad() {
        String rewardedId = AppActivity.Admob_RewardedVideoId;
        String interstitialId = AppActivity.Admob_InterstitialId;
        // Blank ids make these loads fail; because the ids are statics, the finally block restores
        // them for later tests.
        AppActivity.Admob_RewardedVideoId = "";
        AppActivity.Admob_InterstitialId = "";
        try {
            launch();
            int shown = FullScreenAd.shown;
            AdmobManager.ShowRewardedVideo();
            idle();
            // A failed rewarded load tells the game nothing at all, not even rewardAvailiable, and
            // the show then does nothing.
            assertEquals(List.of(), ShadowAdmobManager.calls);

            AdmobManager.ShowBannerAd();
            // The id is restored only now, so there is no loaded interstitial yet. The first show
            // displays nothing, leaves the banner visible and starts a load, and after idle() the
            // next show succeeds.
            AppActivity.Admob_InterstitialId = interstitialId;
            AdmobManager.ShowInterstitialAd();
            assertEquals(View.VISIBLE, banner().getVisibility());
            assertEquals(shown, FullScreenAd.shown);
            idle();
            AdmobManager.ShowInterstitialAd();
            assertEquals(shown + 1, FullScreenAd.shown);
            idle();
        } finally {
            AppActivity.Admob_RewardedVideoId = rewardedId;
            AppActivity.Admob_InterstitialId = interstitialId;
        }
    }
}
