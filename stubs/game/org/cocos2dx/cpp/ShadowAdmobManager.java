/*
 * Stand-in for the game's C++ side, which is not in this project: a Robolectric shadow that takes
 * AdmobManager's native callbacks and records each call in order.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdmobManager.class)
public class ShadowAdmobManager {

    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void rewardCompleted() {
        calls.add("rewardCompleted");
    }

    @Implementation
    protected static void rewardClosed() {
        calls.add("rewardClosed");
    }

    @Implementation
    protected static void rewardAvailiable() {
        calls.add("rewardAvailiable");
    }
}
