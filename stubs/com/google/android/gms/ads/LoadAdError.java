package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads LoadAdError: why an ad failed to load. */
public class LoadAdError extends AdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
