package app.wellerix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garraria.easytofind.StartActivity;

import app.ui.AppDialog;

public class DismissRateListener implements View.OnClickListener {

  public final StartActivity activity;
  public final AppDialog dialog;

  public DismissRateListener(StartActivity activity, AppDialog dialog) {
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
