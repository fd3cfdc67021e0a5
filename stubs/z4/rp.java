package z4;

import x3.c_2;

/** Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener. */
public final class rp {

    public final c_2 a;

    public rp(c_2 listener) {
        this.a = listener;
    }
}
