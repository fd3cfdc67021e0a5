package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads banner: see {@link BaseAdView}. */
public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
