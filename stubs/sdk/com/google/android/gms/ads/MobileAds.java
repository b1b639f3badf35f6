// Stand-in for the Google Mobile Ads SDK (not on Maven Central): only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completion is posted with an empty status and no real setup is done, while the real SDK
        // reports each adapter's state.
        answer(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Stand-in only: runs the answer later on the main Looper. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Stand-in only: a load succeeds for a non-empty ad unit id and fails with code 1 (invalid
     * request) for an empty or null one.
     */
    public static void answerLoad(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        answer(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request: no ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
