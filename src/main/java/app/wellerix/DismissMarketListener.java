/*
 * Dismisses the dialog, then opens the store's details page for the package the caller names
 * rather than this app's own. The start activity is not finished, so it stays in the back stack
 * behind the store page.
 */
package app.wellerix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garraria.easytofind.StartActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissMarketListener implements View.OnClickListener {

  public final StartActivity activity;
  public final AlertDialog dialog;
  public final String packageName;

  public DismissMarketListener(StartActivity activity, AlertDialog dialog, String packageName) {
    this.activity = activity;
    this.dialog = dialog;
    this.packageName = packageName;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.startActivity(
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + packageName)
        )
    );
  }
}
