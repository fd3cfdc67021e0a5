package x3;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback: a is onAdDismissedFullScreenContent,
 * b onAdFailedToShowFullScreenContent, c onAdShowedFullScreenContent.
 */
public abstract class l_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
