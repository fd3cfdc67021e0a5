package x3;

/** Stand-in for the Google Mobile Ads AdError (why a full-screen ad failed to show). */
public class a_2 {
}
