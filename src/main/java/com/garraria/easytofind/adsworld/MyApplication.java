package com.garraria.easytofind.adsworld;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import ads.AuthenticatedRequest;
import ads.ConfigResponseListener;
import ads.ErrorResponseListener;
import app.network.RequestManager;
import app.search.ApiConfig;

/**
 * The application: the screen counters, and the editor of the "USER PREFS" file that the
 * screens read.
 */
public class MyApplication extends Application {

    public static int activityCount = 0;
    public static int modelViews = 0;
    public static int variantViews = 0;

    /** The application context, for NetworkUtils.getPreferences(). */
    public static Context appContext;

    public String authCredentials;
    public PreferenceStore preferenceStore;

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit());
        appContext = getApplicationContext();

        // The remote ad config: its values go to "USER PREFS"; a failed fetch leaves them as they are.
        authCredentials = ApiConfig.configCredentials;
        RequestManager.getInstance(this).requestQueue.add(new AuthenticatedRequest(this, Request.Method.GET, ApiConfig.configUrl, null,
                new ConfigResponseListener(this, this), new ErrorResponseListener(this)));
    }

    public static class PreferenceStore {
        public final SharedPreferences.Editor editor;

        public PreferenceStore(SharedPreferences.Editor editor) {
            this.editor = editor;
        }
    }
}
