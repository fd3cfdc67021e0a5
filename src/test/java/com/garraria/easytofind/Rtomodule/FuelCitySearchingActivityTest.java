/*
 * Tests the fuel city picker against a local server and the SharedPreferences cache. A server load
 * must fill the adapter and store both the response and its fetch time. A fresh cache must be read
 * without the server. The search box filters by city or state, and tapping a city returns it as
 * the activity result. The offline, server-error and empty-list cases each show their own image,
 * title and button. In the first two cases the button reloads; in the empty case it closes the
 * screen.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelStateCities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import app.util.NetworkUtils;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class FuelCitySearchingActivityTest {

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * Polls up to 200 times. Each round moves the paused main looper 50 ms of fake time, then
     * sleeps 20 ms of real time so network threads can reply. On timeout it returns without
     * failing, so the caller's next assertion is what reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when the subtree has none.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Encodes each state as its name followed by its city count, for example "Maharashtra2" for
     * two cities. One list comparison then checks order, filtering and city counts together.
     */
    private static List<String> stateNames(FuelCitySearchingActivity picker) {
        List<String> names = new ArrayList<>();
        for (FuelStateCities state : picker.adapter.states) {
            names.add(state.getName() + state.getCityList().size());
        }
        return names;
    }

    @Test
    public void listsServerCities_filtersByCityOrState_tapReturnsCity() throws Exception {
        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class).setup().get();
        waitFor(() -> !picker.adapter.states.isEmpty());

        assertEquals(List.of("Delhi1", "Maharashtra2", "Tamil Nadu1", "Karnataka1", "West Bengal1"), stateNames(picker));
        assertEquals(View.VISIBLE, picker.recyclerView.getVisibility());
        // After a server load the raw response is cached under FUEL_CITY_RESPONSE and the fetch
        // time under FUEL_CITY_SEARCHING_TIME_TO_SERVER. AppUtils.isRecent with argument 3 must
        // accept that time.
        assertTrue(NetworkUtils.getPreferences().getString("FUEL_CITY_RESPONSE", "").contains("Bengaluru"));
        assertTrue(AppUtils.isRecent(NetworkUtils.getPreferences().getLong("FUEL_CITY_SEARCHING_TIME_TO_SERVER", 0), 3));

        // Matching ignores outer spaces and case. "  PUNE " keeps only Maharashtra, with its one
        // matching city. "maha" matches the state name, so both Maharashtra cities stay. Empty
        // text brings back all five states.
        picker.searchInput.setText("  PUNE ");
        assertEquals(List.of("Maharashtra1"), stateNames(picker));
        picker.searchInput.setText("maha");
        assertEquals(List.of("Maharashtra2"), stateNames(picker));
        picker.searchInput.setText("");
        assertEquals(5, picker.adapter.states.size());

        picker.searchInput.setText("Chennai");
        // Waits until the filtered Chennai row is shown, then clicks the parent view of that
        // label.
        waitFor(() -> findText(picker.recyclerView, "Chennai") != null);
        ((View) findText(picker.recyclerView, "Chennai").getParent()).performClick();

        ShadowActivity shadow = shadowOf(picker);
        // The pick is returned with result code 100 and the FuelCity under FUEL_CITY. For Chennai
        // this is id 4 in Tamil Nadu.
        assertEquals(100, shadow.getResultCode());
        FuelCity city = (FuelCity) shadow.getResultIntent().getSerializableExtra("FUEL_CITY");
        assertEquals(4, city.getId());
        assertEquals("Tamil Nadu", city.getStateName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void freshCachedCitiesAreReusedWithoutTheServer() throws Exception {
        // The server is down and the cache timestamp is now, so the single Goa state can only come
        // from the cached JSON. It is present right after setup, without waiting.
        LocalServer.stop();
        NetworkUtils.getPreferences().edit()
                .putLong("FUEL_CITY_SEARCHING_TIME_TO_SERVER", System.currentTimeMillis())
                .putString("FUEL_CITY_RESPONSE", "{\"statusCode\":200,\"data\":[{\"name\":\"Goa\",\"cityList\":[{\"id\":9,\"cityName\":\"Panaji\",\"stateName\":\"Goa\"}]}]}")
                .apply();

        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class).setup().get();

        assertEquals(List.of("Goa1"), stateNames(picker));
    }

    @Test
    public void offlineShowsConnectionErrorAndRetryLoads() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry click.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network makes the picker see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class).setup().get();

        assertEquals(View.VISIBLE, picker.errorContainer.getVisibility());
        assertEquals(View.GONE, picker.searchInput.getVisibility());
        // getCreatedFromResId identifies which drawable resource the error image was loaded from.
        assertEquals(R.drawable.wifi, shadowOf(picker.errorImage.getDrawable()).getCreatedFromResId());
        assertEquals(picker.getString(R.string.txt_connection_error_title), picker.titleView.getText().toString());
        assertEquals(picker.getString(R.string.btn_retry), picker.actionButton.getText().toString());

        shadowOf(manager).setActiveNetworkInfo(network);
        picker.actionButton.performClick();
        waitFor(() -> !picker.adapter.states.isEmpty());
        assertEquals(View.GONE, picker.errorContainer.getVisibility());
    }

    @Test
    public void serverErrorShowsErrorStateAndTryAgainReloads() throws Exception {
        // With the server down before launch, the request fails. This error state uses the bug
        // image and a "try again" button, unlike the offline state's wifi image and "retry"
        // button.
        LocalServer.stop();
        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class).setup().get();
        waitFor(() -> picker.errorContainer.getVisibility() == View.VISIBLE);

        assertEquals(R.drawable.bug, shadowOf(picker.errorImage.getDrawable()).getCreatedFromResId());
        assertEquals(picker.getString(R.string.txt_error_title), picker.titleView.getText().toString());
        assertEquals(picker.getString(R.string.btn_try_again), picker.actionButton.getText().toString());

        // The server is restarted before the click so that the reload finds all five states.
        LocalServer.start();
        picker.actionButton.performClick();
        waitFor(() -> !picker.adapter.states.isEmpty());
        assertEquals(5, picker.adapter.states.size());
    }

    @Test
    public void noCitiesShowsNoResultAndTryAgainLeaves() throws Exception {
        // A fresh cache holding an empty data array produces the empty-folder state with the
        // no_result_found subtitle.
        NetworkUtils.getPreferences().edit()
                .putLong("FUEL_CITY_SEARCHING_TIME_TO_SERVER", System.currentTimeMillis())
                .putString("FUEL_CITY_RESPONSE", "{\"statusCode\":200,\"data\":[]}")
                .apply();
        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class).setup().get();

        assertEquals(R.drawable.empty_folder, shadowOf(picker.errorImage.getDrawable()).getCreatedFromResId());
        assertEquals(picker.getString(R.string.no_result_found), picker.subtitleView.getText().toString());
        // In this state the action button finishes the activity instead of reloading.
        picker.actionButton.performClick();
        assertTrue(picker.isFinishing());
    }
}
