package z4;

/** Stand-in for the Google Mobile Ads SDK's mediation adapter factory: there are no adapters. */
public final class q50 {
}
