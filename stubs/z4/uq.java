package z4;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's ad-loader-builder request (the inlined
 * AdLoader.Builder): d makes the builder z4.tr for the ad unit.
 */
public final class uq {

    private final String adUnitId;

    public uq(ar factory, Context context, String adUnitId, q50 adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new tr(adUnitId);
    }
}
