package z4;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads SDK's wrapper of a NativeAd.OnNativeAdLoadedListener. */
public final class x80 {

    public final NativeAd.OnNativeAdLoadedListener a;

    public x80(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
