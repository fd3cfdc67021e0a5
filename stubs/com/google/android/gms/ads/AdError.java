package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdError (why a full-screen ad failed to show). */
public class AdError {
}
