package h4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import x3.l_2;
import x3.m_2;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd: an ad service that is not rebuilt here. a
 * loads, d shows, b sets the full-screen callback. It serves no ad: every load ends, on the main
 * thread, in the callback's failure method.
 */
public abstract class a_2 {

    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m_2("No ad to show.")));
    }

    public abstract void d(Activity activity);

    public abstract void b(l_2 callback);
}
