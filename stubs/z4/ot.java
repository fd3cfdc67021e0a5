package z4;

/** Stand-in for the Google Mobile Ads SDK's built ad request. */
public final class ot {

    public ot(nt builder) {
    }
}
