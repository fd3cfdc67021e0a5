package z4;

/** Stand-in for the Google Mobile Ads SDK's client registry: f is the instance, b its loader-builder factory. */
public final class cr {

    public static final cr f = new cr();

    public final ar b = new ar();
}
