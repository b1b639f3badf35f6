// Stand-in for Google's native ad templates (not on Maven Central): only the members the project calls.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows the style's main background colour and keeps the ad it is given. */
public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    /**
     * Only keeps the ad; the real template also fills its views from it.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void destroyNativeAd() {
        nativeAd.destroy();
    }
}
