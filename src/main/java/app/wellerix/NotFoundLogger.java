/*
 * Logs a fixed not-found message when run, and keeps no reference to the caller.
 */
package app.wellerix;

import android.util.Log;

public class NotFoundLogger implements Runnable {

  public NotFoundLogger(ActivityRef activityRef) {
  }

  @Override
  public void run() {
    Log.e("jfdkjfdkfklje", "errorr: " + "NOt Found");
  }
}
