package x3;

/** Stand-in for the Google Mobile Ads AdListener: c is onAdFailedToLoad. */
public abstract class c_2 {

    public void c(m_2 loadAdError) {
    }
}
