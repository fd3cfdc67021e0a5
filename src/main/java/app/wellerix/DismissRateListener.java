/*
 * Dismisses the dialog and opens the store's details page for this app's own package, which is
 * read from the activity at click time. Unlike DismissAndThanksListener, it leaves the start
 * activity open behind the store page.
 */
package app.wellerix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garraria.easytofind.StartActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissRateListener implements View.OnClickListener {

  public final StartActivity activity;
  public final AlertDialog dialog;

  public DismissRateListener(StartActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    final String appPackageName = activity.getPackageName();
    activity.startActivity(
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + appPackageName)
        )
    );
  }
}
