// Stand-in for Unity Ads' video view (not on Maven Central): a plain VideoView.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {

    public VideoPlayerView(Context context) {
        super(context);
    }
}
