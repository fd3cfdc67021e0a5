/*
 * Opens the store's details page for this app's package on click, without closing any dialog or
 * finishing the start activity.
 */
package app.wellerix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garraria.easytofind.StartActivity;

public class RateAppListener implements View.OnClickListener {

  public final StartActivity activity;

  public RateAppListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + activity.getPackageName()));
    activity.startActivity(intent);
  }
}
