package z4;

/** Stand-in for the Google Mobile Ads SDK's factory of ad-loader builders (used through z4.uq). */
public final class ar {
}
