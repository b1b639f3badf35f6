/*
 * Stand-in for the game's C++ side, which is not in this project: a Robolectric shadow that takes
 * PurchaseManager's native callback and records each call in order.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(PurchaseManager.class)
public class ShadowPurchaseManager extends ShadowActivity {

    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void PurchaseCompleted() {
        calls.add("PurchaseCompleted");
    }
}
