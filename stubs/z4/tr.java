package z4;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's ad-loader builder: T3 is forNativeAd, Y0 withAdListener,
 * b build.
 */
public final class tr {

    public final String adUnitId;
    private final bu callbacks = new bu();

    public tr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void T3(x80 nativeAdListener) throws RemoteException {
        callbacks.nativeAdListener = nativeAdListener;
    }

    public void Y0(rp adListener) throws RemoteException {
        callbacks.adListener = adListener;
    }

    public au b() throws RemoteException {
        return new au(callbacks);
    }
}
