/*
 * Only dismisses the dialog on click; unlike the other dismiss listeners, it starts no activity
 * and finishes nothing.
 */
package app.wellerix;

import android.app.Dialog;
import android.view.View;

import com.garraria.easytofind.StartActivity;

public class DismissListener implements View.OnClickListener {

  public final Dialog dialog;

  public DismissListener(StartActivity activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
