/*
 * Static factory methods that each build and return a fresh builder for an ad-services measurement
 * request, a topics request, or a WebView tracing config, plus four methods with empty bodies. No
 * state is shared, so the methods may be called in any order.
 */
package androidx.tracing;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.webkit.TracingConfig;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Each call returns a new builder, with the Uri handed to its constructor unchanged.
     */
    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * The list and Uri go to the builder constructor in that order; the List is a raw type, so no
     * element type is checked here.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    /**
     * Takes no arguments, so the returned builder starts from its own defaults.
     */
    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    /**
     * This method and the three after it have empty bodies, so calling them has no effect.
     */
    public static void noOp() {
    }

    public static void noOpOne() {
    }

    public static void noOpTwo() {
    }

    public static void noOpThree() {
    }
}
