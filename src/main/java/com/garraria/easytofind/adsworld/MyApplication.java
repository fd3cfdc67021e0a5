package com.garraria.easytofind.adsworld;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: the screen counters, and the editor of the "USER PREFS" file that the
 * screens read.
 */
public class MyApplication extends Application {

    public static int activityCount = 0;
    public static int modelViews = 0;
    public static int variantViews = 0;

    public String authCredentials;
    public PreferenceStore preferenceStore;

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit());
    }

    public static class PreferenceStore {
        public final SharedPreferences.Editor editor;

        public PreferenceStore(SharedPreferences.Editor editor) {
            this.editor = editor;
        }
    }
}
