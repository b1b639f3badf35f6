// Stand-in for the Google Mobile Ads SDK (not on Maven Central): only the members the project calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
