package z4;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener. */
public final class rp {

    public final AdListener a;

    public rp(AdListener listener) {
        this.a = listener;
    }
}
