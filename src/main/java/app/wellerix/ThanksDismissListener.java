/*
 * Dismisses the dialog first, then opens ThanksActivity and finishes the start activity, which
 * drops it from the back stack. The steps are the same as in DismissAndThanksListener.
 */
package app.wellerix;

import android.content.Intent;
import android.view.View;

import com.garraria.easytofind.StartActivity;
import com.garraria.easytofind.ThanksActivity;

import androidx.appcompat.app.AlertDialog;

public class ThanksDismissListener implements View.OnClickListener {

  public final StartActivity activity;
  public final AlertDialog dialog;

  public ThanksDismissListener(StartActivity activity, AlertDialog dialog) {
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
