/*
 * Follows the real launch path: it asks the package manager for the app's launcher intent,
 * requires its target class to be an AppActivity subclass, and starts it with that intent. It then
 * checks that onCreate published the instance, that billing connected and where the banner sits.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The manifest's launcher starts the game's activity, billing connects, the banner waits hidden at the bottom. */
    @Test
    public void launcherStartsGameWithHiddenBottomBannerAndBilling() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This reads the manifest's launcher entry; if none resolves, it returns null and the test
        // fails on getComponent().
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the launcher is not an AppActivity, so that is
        // checked as well.
        Class<? extends AppActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class);

        AppActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The billing connection answers by posting to the main looper, so isReady is true only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AppActivity.activity);
        assertTrue(PurchaseManager.billingClient.isReady());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(0);
        // The banner is the first child of the content frame, laid out at the bottom and GONE
        // until an ad asks for it.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
