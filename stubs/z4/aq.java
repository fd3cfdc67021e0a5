package z4;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's request mapper: a is the instance and the mapping. */
public final class aq {

    public static final aq a = new aq();

    public ot a(Context context, ot request) {
        return request;
    }
}
