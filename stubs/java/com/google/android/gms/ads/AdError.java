/*
 * Stand-in for the mobile ads SDK, whose release with this API is not served here. Ad services are
 * not rebuilt: no network, no ad content; every ad loads and shows at once, answering on the main thread.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
