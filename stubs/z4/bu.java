package z4;

/**
 * Stand-in for the Google Mobile Ads SDK's loader callbacks: the listeners a built loader reports
 * to. A new one has none, as the fallback loader of ads.AdManager.
 */
public final class bu {

    x80 nativeAdListener;
    rp adListener;
}
