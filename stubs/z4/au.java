package z4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad loader: an ad service that is not rebuilt
 * here. Z loads, and serves no ad: every load ends, on the main thread, in the ad listener's
 * failure method.
 */
public final class au {

    private final bu callbacks;

    public au(bu callbacks) {
        this.callbacks = callbacks;
    }

    public void Z(ot request) throws RemoteException {
        final rp adListener = callbacks.adListener;
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.a.onAdFailedToLoad(new LoadAdError("No ad to show.")));
        }
    }
}
