package util;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner set-up every screen shares: the display's metrics, and the ad size with a new
 * request builder.
 */
public class AdViewHelper {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    public static AdRequest.Builder buildAdRequest(AdView adView, AdSize adSize) {
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }
}
