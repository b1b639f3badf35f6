/*
 * Stand-in for Unity Ads' video view, which Maven Central does not serve: a plain VideoView.
 */
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {

    public VideoPlayerView(Context context) {
        super(context);
    }
}
