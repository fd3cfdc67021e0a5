/*
 * Runs the app's startup config fetch against the local backend and checks that a good answer is
 * written to USER PREFS and a failed one leaves the defaults. Each test starts the server, which
 * repoints the app's URLs, then fetchConfig reruns the application's onCreate and waits for that
 * request to finish.
 */
package com.garraria.easytofind.adsworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.RequestManager;
import app.search.ApiConfig;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private final MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = application.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
    /**
     * Set by the listener when the config request finishes; ends the wait loop.
     */
    private boolean configFinished;

    @After
    public void tearDown() {
        // Stops the server each test started.
        LocalServer.stop();
    }

    /** Runs the start's config fetch again, now that the server is set up, and waits for its end. */
    private void fetchConfig() throws InterruptedException {
        // Read after start has repointed it, so the listener matches the local server's config
        // URL.
        String url = ApiConfig.configUrl;
        RequestQueue queue = RequestManager.getInstance(application).requestQueue;
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().equals(url)) {
                configFinished = true;
            }
        };
        queue.addRequestEventListener(listener);
        application.onCreate();
        // Waits up to 400 rounds of 25 ms, about 10 s, idling the main looper each round so
        // responses posted to it can run.
        for (int i = 0; i < 400 && !configFinished; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        queue.removeRequestEventListener(listener);
        assertTrue(configFinished);
    }

    @Test
    public void remoteConfigArrivesInPrefs() throws Exception {
        LocalServer.start();

        fetchConfig();

        assertEquals("am-banner-local", prefs.getString("admbannerid", "ca"));
        assertEquals("am-inter-local", prefs.getString("adminterid", null));
        assertEquals(3, prefs.getInt("AdmShowclick", 0));
        // The default true makes false a value that must have come from the config.
        assertFalse(prefs.getBoolean("updatebul", true));
    }

    @Test
    public void failedFetchLeavesDefaults() throws Exception {
        LocalServer.start();
        // Stopping right away leaves the URLs pointing at a closed loopback port, so the fetch
        // fails.
        LocalServer.stop();

        fetchConfig();

        assertEquals("ca", prefs.getString("admbannerid", "ca"));
        assertFalse(prefs.contains("AdmShowclick"));
    }
}
