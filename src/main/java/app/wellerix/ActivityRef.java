/*
 * Relays the three licence search outcomes onto the activity's UI thread: a result goes to
 * ResultLogger, not-found goes to NotFoundLogger, and an error goes to WelleRixTask.
 */
package app.wellerix;

import app.request.LicenseResult;
import app.search.LicenceSearchTask;

import com.garraria.easytofind.SeachActivity;

public class ActivityRef implements LicenceSearchTask.Listener {

    public final SeachActivity activity;

    public ActivityRef(SeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LicenseResult result) {
        // ResultLogger reads the activity's licence number and date when it runs, not when the
        // result arrives.
        activity.runOnUiThread(new ResultLogger(this, result));
    }

    @Override
    public void onNotFound() {
        activity.runOnUiThread(new NotFoundLogger(this));
    }

    /**
     * The lookup failed: the server search takes over.
     */
    @Override
    public void onError(String message) {
        activity.runOnUiThread(new WelleRixTask(this, message));
    }
}
