package z4;

import l4.b_2;

/** Stand-in for the Google Mobile Ads SDK's wrapper of a NativeAd.OnNativeAdLoadedListener. */
public final class x80 {

    public final b_2.c_2 a;

    public x80(b_2.c_2 listener) {
        this.a = listener;
    }
}
