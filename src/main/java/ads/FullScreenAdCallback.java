/*
 * Callbacks for the second interstitial slot. The slot is cleared when the ad shows, and on
 * dismissal it is cleared again and reloaded; loadSecondInterstitial's null check passes because
 * the slot was just cleared. A failure to show changes nothing, so the ad stays in its slot.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final Activity activity;

    public FullScreenAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.secondInterstitialAd = null;
        AdManager.loadSecondInterstitial(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.secondInterstitialAd = null;
    }
}
