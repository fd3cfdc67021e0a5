/*
 * Opens StartActivity and finishes the splash activity, so pressing back from the start screen
 * does not return to the splash.
 */
package app.wellerix;

import android.content.Intent;

import com.garraria.easytofind.SplashActivity;
import com.garraria.easytofind.StartActivity;

public class SplashNavigator implements Runnable {

  public final SplashActivity activity;

  public SplashNavigator(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startActivity(new Intent(activity, StartActivity.class));
    activity.finish();
  }
}
