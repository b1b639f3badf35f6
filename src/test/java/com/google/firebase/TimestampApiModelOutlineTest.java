/*
 * Checks the helpers on TimestampExternalSyntheticApiModelOutline0 under Robolectric. A priority
 * queue it creates must follow the given comparator, and its two casts must pass null through and
 * throw on a wrong type. The route discovery builder must keep its features and scan flag, and a
 * new class loader must keep its parent. setAudioFocusRequest on a VideoPlayerView must accept one
 * value and reject another.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.media.RouteDiscoveryPreference;

import com.unity3d.services.ads.video.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

@RunWith(RobolectricTestRunner.class)
public class TimestampApiModelOutlineTest {

    @Test
    public void helpersOrderCastBuildAndForward() {
        // The comparator reverses toString order, so of "b", "c" and "a" the head is the greatest
        // string: "c" polls first, then "b".
        PriorityQueue<Object> queue = TimestampExternalSyntheticApiModelOutline0
                .newPriorityQueue(Comparator.comparing(Object::toString).reversed());
        queue.addAll(List.of("b", "c", "a"));
        assertEquals("c", queue.poll());
        assertEquals("b", queue.poll());

        // A null cast to any reference type succeeds in Java, so both helpers return null; a
        // String is neither type, so both throw ClassCastException.
        assertNull(TimestampExternalSyntheticApiModelOutline0.asOnRoutingChangedListener(null));
        assertNull(TimestampExternalSyntheticApiModelOutline0.asWebViewRenderProcessClient(null));
        assertThrows(ClassCastException.class, () -> TimestampExternalSyntheticApiModelOutline0.asOnRoutingChangedListener("x"));
        assertThrows(ClassCastException.class, () -> TimestampExternalSyntheticApiModelOutline0.asWebViewRenderProcessClient("x"));

        List<String> features = List.of("android.media.route.feature.LIVE_AUDIO");
        RouteDiscoveryPreference preference = TimestampExternalSyntheticApiModelOutline0
                .newRouteDiscoveryPreferenceBuilder(features, true).build();
        assertEquals(features, preference.getPreferredFeatures());
        assertTrue(preference.shouldPerformActiveScan());

        ClassLoader parent = getClass().getClassLoader();
        // The empty string is passed as the path, and only the parent link of the new loader is
        // checked.
        assertSame(parent, TimestampExternalSyntheticApiModelOutline0.newDelegateLastClassLoader("", parent).getParent());

        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication());
        // AUDIOFOCUS_NONE goes through without error, while the test expects 42 to be refused with
        // IllegalArgumentException.
        TimestampExternalSyntheticApiModelOutline0.setAudioFocusRequest(view, AudioManager.AUDIOFOCUS_NONE);
        assertThrows(IllegalArgumentException.class,
                () -> TimestampExternalSyntheticApiModelOutline0.setAudioFocusRequest(view, 42));
    }
}
