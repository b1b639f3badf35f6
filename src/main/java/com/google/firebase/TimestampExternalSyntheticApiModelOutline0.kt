/*
 * Gathers static entry points that cast untyped values to Android listener or client types, build
 * Android platform objects from given arguments, and forward an audio-focus value to a Unity video
 * view. No state is kept between calls, and three methods have empty bodies.
 */
package com.google.firebase

import android.media.AudioRouting
import android.media.RouteDiscoveryPreference
import android.webkit.WebViewRenderProcessClient
import com.unity3d.services.ads.video.VideoPlayerView
import dalvik.system.DelegateLastClassLoader
import java.util.Comparator
import java.util.PriorityQueue

object TimestampExternalSyntheticApiModelOutline0 {
    /**
     * A null argument passes through as null, while a non-null value of another type throws
     * ClassCastException.
     */
    @JvmStatic
    fun asOnRoutingChangedListener(listener: Any?): AudioRouting.OnRoutingChangedListener? =
        listener as AudioRouting.OnRoutingChangedListener?

    @JvmStatic
    fun newRouteDiscoveryPreferenceBuilder(
        preferredFeatures: List<String>,
        activeScan: Boolean,
    ): RouteDiscoveryPreference.Builder = RouteDiscoveryPreference.Builder(preferredFeatures, activeScan)

    @JvmStatic
    fun asWebViewRenderProcessClient(client: Any?): WebViewRenderProcessClient? =
        client as WebViewRenderProcessClient?

    @JvmStatic
    fun newDelegateLastClassLoader(
        dexPath: String,
        parent: ClassLoader?,
    ): DelegateLastClassLoader = DelegateLastClassLoader(dexPath, parent)

    /**
     * The queue orders its elements only by the given comparator.
     */
    @JvmStatic
    fun newPriorityQueue(comparator: Comparator<in Any>): PriorityQueue<Any> = PriorityQueue(comparator)

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun setAudioFocusRequest(view: VideoPlayerView, focusRequest: Int) {
        // The integer is passed on unchanged.
        view.setAudioFocusRequest(focusRequest)
    }

    /**
     * Like noOp, this does nothing.
     */
    @JvmStatic
    fun noOpAlternate() {}

    @JvmStatic
    fun noOpSpare() {}
}
