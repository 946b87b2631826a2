/*
 * Stand-in for the mobile ads SDK, whose release with this API is not served here. Ad services are
 * not rebuilt: no network, no ad content; every ad loads and shows at once, answering on the main thread.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
