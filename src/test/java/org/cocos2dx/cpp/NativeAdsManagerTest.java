/*
 * Checks NativeAdsManager against a launched PurchaseManager activity. A native ad loaded during
 * launch must be shown once, as a layout appended to the content frame, with its template styled
 * white. That layout must be removed again by hide, even after a newer ad has loaded. When the
 * load fails, show adds nothing. The manager's statics are cleared before each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.TemplateView;
import com.prirezo.myfoodchef.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsManagerTest {

    @Before
    public void freshProcess() {
        // These statics outlive a test, so each test starts with no ad marked loaded and no layout
        // attached.
        NativeAdsManager.isNativeLoad = false;
        NativeAdsManager.adLayout = null;
    }

    private static ViewGroup launchContent() {
        PurchaseManager activity = Robolectric.buildActivity(PurchaseManager.class).setup().get();
        // Running the looper lets the native load started during launch answer before the test
        // shows anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void loadedNativeAdShowsStyledTemplateUnderContentAndHides() {
        ViewGroup content = launchContent();
        int children = content.getChildCount();
        NativeAdsManager.showNativeAds();
        // Showing twice adds only one child, so a repeated show must not attach another layout.
        NativeAdsManager.showNativeAds();
        assertEquals(children + 1, content.getChildCount());
        assertSame(NativeAdsManager.adLayout, content.getChildAt(children));
        // The template is looked up inside the shown layout, and its background must be the white
        // ColorDrawable it was styled with.
        TemplateView template = NativeAdsManager.adLayout.findViewById(R.id.my_template);
        assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
        NativeAdsManager.hideNativeAds();
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void hideDetachesTheShownLayoutAfterANewNativeAdLoads() {
        ViewGroup content = launchContent();
        int children = content.getChildCount();
        NativeAdsManager.showNativeAds();
        // A new load arrives while the first layout is still shown. Hide must still detach the
        // layout attached by the earlier show, bringing the count back to its value before
        // showing.
        NativeAdsManager.loadNativeAds(AppActivity.Admob_NativeID);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdsManager.hideNativeAds();
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void withNoNativeAdLoadedShowAttachesNothing() {
        String nativeId = AppActivity.Admob_NativeID;
        // A blank id makes the launch load fail; the id is static, so finally restores it for
        // later tests.
        AppActivity.Admob_NativeID = "";
        try {
            ViewGroup content = launchContent();
            int children = content.getChildCount();
            NativeAdsManager.showNativeAds();
            assertEquals(children, content.getChildCount());
        } finally {
            AppActivity.Admob_NativeID = nativeId;
        }
    }
}
