/*
 * Small static helpers: an empty-text test, a connectivity check, an age test for stored
 * timestamps and bold tab titles.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class AppUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True while fewer than the given hours have passed since time (milliseconds).
     */
    public static boolean isRecent(long time, int hours) {
        // The long literal keeps the product from overflowing int: 600 hours is 2,160,000,000 ms,
        // past the int maximum. With hours 2, a time 90 minutes old is recent.
        return System.currentTimeMillis() - time < hours * 3600000L;
    }

    /**
     * Shows each tab's title in bold, in the tab layout's text colours.
     */
    public static void styleTabs(Activity activity, TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            TextView title = new TextView(activity);
            title.setText(tab.getText());
            title.setTextColor(tabs.getTabTextColors());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            // Only tabs already added are styled, so this must run after the layout holds all its
            // tabs.
            tab.setCustomView(title);
        }
    }
}
