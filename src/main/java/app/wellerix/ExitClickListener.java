/*
 * On click, finishes the start activity, and first opens ThanksActivity only when the stored exit
 * counter equals 1.
 */
package app.wellerix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.garraria.easytofind.StartActivity;
import com.garraria.easytofind.ThanksActivity;

public class ExitClickListener implements View.OnClickListener {
  public final StartActivity activity;

  public ExitClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
    // A missing value defaults to 1, so the thanks screen shows when nothing is stored; any other
    // stored number skips it.
    int exitNum = sharedPreferences.getInt("exitnnum", 1);
    
    if (exitNum == 1) {

      Intent intent = new Intent(activity, ThanksActivity.class);
      activity.startActivity(intent);

    }

    activity.finish();
    
  }
}
