/*
 * Opens a fixed promo address in a custom tab when a view is clicked. It gathers custom-tab extras
 * on a plain intent, copies them into a built CustomTabsIntent, pins that intent to one browser
 * package and launches it from the held activity.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.garraria.easytofind.R;

/**
 * Opens the promo link from the promo dialog's image, as the promo card's listeners do.
 */
public class InterstitialImageClickListener implements View.OnClickListener {
    public final Activity activity;

    public InterstitialImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String url = "http://1135.win.qureka.com/";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            // A session extra, even a null one, is what marks the intent as a custom-tab request
            // to the browser.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, R.color.colorPrimary));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent intentBuild = new CustomTabsIntent.Builder().build();
            intentBuild.intent.putExtras(intent);
            // If that package is not installed, launchUrl throws and the catch below swallows it,
            // so the click does nothing.
            intentBuild.intent.setPackage("com.android.chrome");
            intentBuild.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
