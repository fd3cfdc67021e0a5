package app.wellerix;

import app.search.OfficeSearchTask;

import com.garraria.easytofind.SeachActivity;

/**
 * Wraps the search activity so tasks can read its entered fields.
 */
public class ActivityRef implements OfficeSearchTask.Listener {

    public final SeachActivity activity;

    public ActivityRef(SeachActivity activity) {
        this.activity = activity;
    }


}
