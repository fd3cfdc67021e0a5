package com.google.android.gms.ads;

import android.content.Context;

import z4.aq;
import z4.au;

/**
 * Stand-in for the Google Mobile Ads AdLoader: a turns a request into what the loader c takes,
 * b is the context.
 */
public class AdLoader {

    public final aq a;
    public final Context b;
    public final au c;

    public AdLoader(Context context, au loader, aq requestMapper) {
        this.b = context;
        this.c = loader;
        this.a = requestMapper;
    }
}
