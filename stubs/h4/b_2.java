package h4;

import x3.m_2;

/**
 * Stand-in for the Google Mobile Ads InterstitialAdLoadCallback: a is onAdFailedToLoad, b is
 * onAdLoaded with the loaded h4.a_2.
 */
public abstract class b_2 {

    public void a(m_2 loadAdError) {
    }

    public void b(Object interstitialAd) {
    }
}
