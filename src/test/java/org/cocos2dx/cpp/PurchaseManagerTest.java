/*
 * Each test starts a fresh PurchaseManager activity, whose billing client connects on the first
 * idle. purchaseItem buys "coins_100" and runs the looper, so the posted product query, flow
 * result and consume answer all arrive before the test looks at the game callbacks recorded by
 * ShadowPurchaseManager.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    private ActivityController<PurchaseManager> controller;

    @Before
    public void launch() {
        // The recorded calls are static, so they are cleared before the activity starts.
        ShadowPurchaseManager.calls.clear();
        controller = Robolectric.buildActivity(PurchaseManager.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void purchaseItem() {
        PurchaseManager.PurchaseItem("coins_100");
        idle();
    }

    @Test
    public void paidPurchaseIsConsumedThenTheGameHearsIt() {
        // The next flow ends PURCHASED and the client marks its token owned. The consume then
        // succeeds, and only after that does the game hear PurchaseCompleted.
        PurchaseManager.billingClient.payNextFlow(Purchase.PurchaseState.PURCHASED);
        purchaseItem();
        assertEquals(List.of("PurchaseCompleted"), ShadowPurchaseManager.calls);
    }

    @Test
    public void unpaidPendingOrRepeatedPurchasesGiveNothingAndDestroyEndsBilling() {
        // With nothing armed, the flow is cancelled by the user; a PENDING purchase then reports
        // nothing either.
        purchaseItem();
        PurchaseManager.billingClient.payNextFlow(Purchase.PurchaseState.PENDING);
        purchaseItem();
        assertEquals(List.of(), ShadowPurchaseManager.calls);

        Purchase paid = PurchaseManager.billingClient.payNextFlow(Purchase.PurchaseState.PURCHASED);
        purchaseItem();
        // Handing in the already consumed purchase again finds its token gone from the client's
        // owned set. The consume answers ITEM_NOT_OWNED, so the game still hears PurchaseCompleted
        // only once.
        PurchaseManager.HandlePurchases(paid);
        idle();
        assertEquals(List.of("PurchaseCompleted"), ShadowPurchaseManager.calls);

        // Destroying the activity ends the billing connection, so isReady turns false.
        controller.pause().stop().destroy();
        assertFalse(PurchaseManager.billingClient.isReady());
    }
}
