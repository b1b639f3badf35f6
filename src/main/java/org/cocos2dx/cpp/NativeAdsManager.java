/*
 * Loads native ads and, for each ad that arrives, builds a fresh view from R.layout.activity_main,
 * with the ad bound to its template in a white style. Before the new view is built, the previous
 * one is detached and its ad destroyed. The show and hide calls attach or detach that view on the
 * activity's content root, on the UI thread, and do nothing until some ad has been bound.
 */
package org.cocos2dx.cpp;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.prirezo.myfoodchef.R;

public class NativeAdsManager {

    /**
     * The layout holding the most recently loaded ad; it is replaced on every load.
     */
    public static View adLayout;
    /**
     * Set to true once a template has received an ad and never cleared here, so show and hide keep
     * working with the latest layout.
     */
    public static boolean isNativeLoad = false;

    public NativeAdsManager(){

    }

    public static void  loadNativeAds(String AdmobNativeId) {
        AdLoader.Builder builder = new AdLoader.Builder(AppActivity.activity, AdmobNativeId)
        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                Log.e("AdmobManager", "AdmobManager - onNativeAdLoaded");

                int colorInt = ContextCompat.getColor(AppActivity.activity, R.color.gnt_white);

                ColorDrawable colorDrawableWhite = new ColorDrawable(colorInt);

                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawableWhite).build();

                LayoutInflater inflater = LayoutInflater.from(AppActivity.activity);

                // Removing the old layout from its parent before dropping it keeps the old ad off
                // screen; destroying it releases the native ad that was bound to it.
                if(adLayout != null){

                    // The previous layout is detached and its ad destroyed before it is replaced.
                    if(adLayout.getParent() != null){
                        ((ViewGroup) adLayout.getParent()).removeView(adLayout);
                    }

                    TemplateView oldTemplate = adLayout.findViewById(R.id.my_template);
                    if(oldTemplate != null){
                        oldTemplate.destroyNativeAd();
                    }

                    adLayout = null;

                }

                // Inflated without a parent so it can be attached to the content root later. Each
                // loaded ad replaces the previous layout.
                adLayout = inflater.inflate(R.layout.activity_main, null);

                TemplateView template = adLayout.findViewById(R.id.my_template);

                // If the layout has no template, the new view is kept but isNativeLoad is left as
                // it was.
                if(template != null){

                    template.setStyles(styles);

                    template.setNativeAd(nativeAd);

                    isNativeLoad = true;

                }

            }

        });

        AdLoader adLoader = builder.build ();

        adLoader.loadAd (new AdRequest.Builder ().build ());

    }

    public static void showNativeAds(){
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(!isNativeLoad) {
                    return;
                }

                ViewGroup contentRoot = AppActivity.activity.findViewById(android.R.id.content);
                // Removing the view before adding it avoids the exception Android throws when a
                // view that already has a parent is added again; it also moves the ad to the top
                // of the content.
                contentRoot.removeView( adLayout );
                contentRoot.addView( adLayout );
            }
        });
    }

    public static void hideNativeAds(){
        AppActivity.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(!isNativeLoad) {
                    return;
                }

                ViewGroup contentRoot = AppActivity.activity.findViewById(android.R.id.content);
                // The layout is kept for a later showNativeAds call.
                contentRoot.removeView( adLayout );
            }
        });
    }
}
