/*
 * Checks under Robolectric that each factory on Trace$$ExternalSyntheticApiModelOutline0 returns a
 * builder whose built object carries back the arguments it was given. It covers the web source and
 * trigger params and their registration requests, a topics request and a tracing config built with
 * nothing set, and one rejected build.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.webkit.TracingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceApiModelOutlineTest {

    @Test
    public void buildersBuildPlatformObjectsFromTheirArguments() {
        Uri registration = Uri.parse("https://ads.example/register");
        Uri origin = Uri.parse("https://shop.example");

        // Each registration request wraps the single params object built just before it, so its
        // list must equal List.of(source) element for element, and the origin comes back
        // unchanged.
        WebSourceParams source = Trace$$ExternalSyntheticApiModelOutline0.newWebSourceParamsBuilder(registration).build();
        assertEquals(registration, source.getRegistrationUri());
        WebSourceRegistrationRequest sources = Trace$$ExternalSyntheticApiModelOutline0
                .newWebSourceRegistrationRequestBuilder(List.of(source), origin).build();
        assertEquals(List.of(source), sources.getSourceParams());
        assertEquals(origin, sources.getTopOriginUri());

        WebTriggerParams trigger = Trace$$ExternalSyntheticApiModelOutline0.newWebTriggerParamsBuilder(registration).build();
        assertEquals(registration, trigger.getRegistrationUri());
        WebTriggerRegistrationRequest triggers = Trace$$ExternalSyntheticApiModelOutline0
                .newWebTriggerRegistrationRequestBuilder(List.of(trigger), origin).build();
        assertEquals(List.of(trigger), triggers.getTriggerParams());
        assertEquals(origin, triggers.getDestination());

        // With no setter called, a topics request reports an empty SDK name and a tracing config
        // reports CATEGORIES_NONE as its predefined categories.
        assertEquals("", Trace$$ExternalSyntheticApiModelOutline0.newGetTopicsRequestBuilder().build().getAdsSdkName());
        assertEquals(TracingConfig.CATEGORIES_NONE,
                Trace$$ExternalSyntheticApiModelOutline0.newTracingConfigBuilder().build().getPredefinedCategories());

        // An empty source list fails only at build(), with IllegalArgumentException, so a request
        // needs at least one source.
        assertThrows(IllegalArgumentException.class, () -> Trace$$ExternalSyntheticApiModelOutline0
                .newWebSourceRegistrationRequestBuilder(List.of(), origin).build());
    }
}
