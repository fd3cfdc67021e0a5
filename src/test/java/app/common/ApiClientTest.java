/*
 * Robolectric tests that send real requests through ApiClient to a LocalServer started before and
 * stopped after each test. They check that the reply or the error reaches the callback and that
 * the progress dialog closes either way. Both result fields start null and are set only by the
 * callback, and awaitAnswer polls them.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.Request;
import com.garraria.easytofind.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.requests.CallbackListener;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Object reply;
    private String error;
    private Activity activity;

    private final ApiClient.ResponseCallback callback = new ApiClient.ResponseCallback() {
        @Override
        public void onSuccess(Object response) {
            reply = response;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    };

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * Waits up to 400 rounds of 25 ms, about 10 seconds, idling the main looper each round so
     * callbacks posted there can run. It returns early once either field is set and does not fail
     * on timeout, leaving that to the asserts.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 400 && reply == null && error == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void replyComesBackToCallbackAndDialogCloses() throws Exception {
        // The dialog is checked right after sending, so sendRequest must show it before any answer
        // arrives.
        ApiClient.getInstance().sendRequest(activity, Request.Method.GET, UrlBuilder.buildUrl("fuelPrices/2"),
                "tag_fuel_prices", "Loading", new CallbackListener(callback));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        awaitAnswer();

        JSONObject json = (JSONObject) reply;
        assertEquals(200, json.getInt("statusCode"));
        // The expected city comes from LocalServer's canned answer for this path.
        assertEquals("Mumbai", json.getJSONObject("data").getString("city"));
        assertNull(error);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void errorComesBackToCallbackAndDialogClosesWithNoNetwork() throws Exception {
        // With no active network, the expected error is the no_info text, whatever the path would
        // have returned.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ApiClient.getInstance().sendRequest(activity, Request.Method.GET, UrlBuilder.buildUrl("noSuchPath"),
                "tag", "Loading", new CallbackListener(callback));
        // Taken before waiting, because the check is that this same dialog is closed afterwards.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

        awaitAnswer();

        assertNull(reply);
        assertEquals(activity.getString(R.string.no_info), error);
        assertFalse(dialog.isShowing());
    }
}
