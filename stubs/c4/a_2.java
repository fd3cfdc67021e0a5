package c4;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's internal argument check and client logging, under the
 * short name ads.AdManager calls.
 */
public final class a_2 {

    /** Throws when the context is null. */
    public static void d(Context context, String message) {
        if (context == null) {
            throw new NullPointerException(message);
        }
    }

    public static void x3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void M3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
