package ads;

import android.app.Activity;

import x3.l_2;

public class FullScreenAdCallback extends l_2 {

    public final Activity activity;

    public FullScreenAdCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the second slot and requests a replacement.
     */
    @Override
    public void a() {
        AdManager.secondInterstitialAd = null;
        AdManager.loadSecondInterstitial(activity);
    }

    @Override
    public void b(x3.a_2 adError) {
    }

    /**
     * Clears the slot without reloading.
     */
    @Override
    public void c() {
        AdManager.secondInterstitialAd = null;
    }
}
