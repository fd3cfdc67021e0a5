package x3;

import android.content.Context;

import z4.aq;
import z4.au;

/**
 * Stand-in for the Google Mobile Ads AdLoader: a turns a request into what the loader c takes,
 * b is the context.
 */
public class e_2 {

    public final aq a;
    public final Context b;
    public final au c;

    public e_2(Context context, au loader, aq requestMapper) {
        this.b = context;
        this.c = loader;
        this.a = requestMapper;
    }
}
