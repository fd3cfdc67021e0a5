package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request: made by its builder, it carries nothing. */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
