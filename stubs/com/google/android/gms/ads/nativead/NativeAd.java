package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads NativeAd. */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
