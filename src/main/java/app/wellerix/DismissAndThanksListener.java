/*
 * Dismisses the dialog, then opens ThanksActivity and finishes the start activity, so pressing
 * back on the thanks screen does not return to it. ThanksDismissListener performs the same steps.
 */
package app.wellerix;

import android.content.Intent;
import android.view.View;

import com.garraria.easytofind.StartActivity;
import com.garraria.easytofind.ThanksActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissAndThanksListener implements View.OnClickListener {

  public final StartActivity activity;
  public final AlertDialog dialog;

  public DismissAndThanksListener(StartActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Intent intent = new Intent(activity, ThanksActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
