// Stand-in for the Google Mobile Ads SDK (not on Maven Central): only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Measures to its AdSize and shows a plain solid colour once loaded. The impression is counted
 * once, the first time the view is loaded and shown.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Here a missing ad unit id fails through the listener, and an unset size measures 0 by 0. The
     * real AdView throws IllegalStateException if either is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(adUnitId, () -> {
            loaded = true;
            setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            if (listener != null) {
                listener.onAdLoaded();
            }
            recordImpression();
        }, error -> {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        recordImpression();
    }

    private void recordImpression() {
        if (loaded && !impressed && isShown()) {
            impressed = true;
            if (listener != null) {
                listener.onAdImpression();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.getWidth() * density);
        int height = adSize == null ? 0 : Math.round(adSize.getHeight() * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
