/*
 * Robolectric tests of the home screen's fuel-price card, each run against a local stub server
 * that is started before and stopped after every test. A test seeds the shared preferences or
 * leaves them empty, builds MainActivity, and then calls shown. That helper pumps the main looper
 * until the card's holder is bound and its progress bar is hidden. The test then checks either the
 * price views or the error layout. Expected prices come from the stub's fuelPrices.json by city
 * id, and the chosen city is read back from the FUEL_CITY preference as Gson JSON.
 */
package app.fenrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.garraria.easytofind.MainActivity;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.FuelCitySearchingActivity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileReader;
import java.time.Duration;
import java.util.List;

import app.util.NetworkUtils;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    @Before
    public void setUp() throws Exception {
        // Starting the server before each test lets the activity's first price request get an
        // answer; tests that need a failure stop it themselves.
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /** Idles the main looper until the fuel card is bound and no longer loading. */
    private static HomeAdapter.FuelPriceViewHolder shown(MainActivity home) throws InterruptedException {
        // Each round advances the main looper's clock by 50 ms so posted callbacks run, then
        // sleeps 20 ms of real time so a reply on another thread can land. After 200 rounds the
        // loop gives up and returns the holder as it stands, so a card still loading fails in the
        // caller's assertions.
        for (int i = 0; i < 200 && (home.adapter.fuelPriceHolder == null
                || home.adapter.fuelPriceHolder.progressBar.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return home.adapter.fuelPriceHolder;
    }

    /**
     * A price state means the price container is shown and the no-internet layout is gone; both
     * prices go through the format_price string, and place is the "city, state" text.
     */
    private static void assertPrices(MainActivity home, HomeAdapter.FuelPriceViewHolder card, String petrol, String diesel, String place) {
        assertEquals(View.VISIBLE, card.priceContainer.getVisibility());
        assertEquals(View.GONE, card.noInternetLayout.getVisibility());
        assertEquals(home.getString(R.string.format_price, petrol), card.petrolText.getText().toString());
        assertEquals(home.getString(R.string.format_price, diesel), card.dieselText.getText().toString());
        assertEquals(place, card.cityNameText.getText().toString());
    }

    /**
     * The error and offline states share one layout, so only the message text tells them apart.
     */
    private static void assertErrorState(MainActivity home, HomeAdapter.FuelPriceViewHolder card, int message) {
        assertEquals(View.VISIBLE, card.noInternetLayout.getVisibility());
        assertEquals(View.GONE, card.priceContainer.getVisibility());
        assertEquals(home.getString(message), card.errorText.getText().toString());
    }

    /**
     * The path is relative to the test run's working directory; the file's top-level keys are city
     * ids as strings, so id 2 is looked up as "2".
     */
    private static JsonObject serverPrice(int cityId) throws Exception {
        try (FileReader reader = new FileReader("stubs/backend/data/fuelPrices.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(String.valueOf(cityId));
        }
    }

    private static FuelCity storedCity() {
        return new Gson().fromJson(NetworkUtils.getPreferences().getString("FUEL_CITY", null), FuelCity.class);
    }

    @Test
    public void withNoCityStoredAPopularCityIsPickedAndItsPricesLoad() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeAdapter.FuelPriceViewHolder card = shown(home);

        FuelCity city = storedCity();
        // Preferences start empty, so the activity has to choose a city itself, and it must be one
        // of these four.
        assertTrue(List.of("New Delhi", "Mumbai", "Chennai", "Kolkata").contains(city.getCityName()));
        JsonObject price = serverPrice(city.getId());
        assertPrices(home, card, price.get("petrol").getAsString(), price.get("diesel").getAsString(),
                city.getCityName() + ", " + city.getStateName());
        // The reply is also cached in preferences, and the cached text names the chosen city.
        assertTrue(NetworkUtils.getPreferences().getString("FUEL_PRICES_RESPONSE", "").contains(city.getCityName()));
    }

    @Test
    public void cachedPricesAreReusedOnlyWhileFresh() throws Exception {
        // The cached reply holds prices the stub does not serve, 1.11 and 2.22, and an upper-case
        // city name, so seeing them on screen shows the cache was used instead of the server.
        NetworkUtils.getPreferences().edit()
                .putString("FUEL_CITY", "{\"id\":2,\"cityName\":\"Mumbai\",\"stateName\":\"Maharashtra\"}")
                .putLong("TIME_TO_SERVER", System.currentTimeMillis())
                .putString("FUEL_PRICES_RESPONSE", "{\"statusCode\":200,\"data\":{\"petrol\":\"1.11\",\"diesel\":\"2.22\",\"city\":\"MUMBAI\",\"state\":\"Maharashtra\"}}")
                .apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertPrices(home, shown(home), "1.11", "2.22", "MUMBAI, Maharashtra");

        // Backdating the stored time by 3 × 3600000 ms, three hours, makes the cache stale, so the
        // next launch fetches again and shows the stub's Mumbai prices with a mixed-case place.
        NetworkUtils.getPreferences().edit().putLong("TIME_TO_SERVER", System.currentTimeMillis() - 3 * 3600000L).apply();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertPrices(home, shown(home), "103.44", "89.97", "Mumbai, Maharashtra");
    }

    @Test
    public void offlineShowsTheNoInternetState() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is enough for the card to show the no-internet message.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeAdapter.FuelPriceViewHolder card = shown(home);

        assertErrorState(home, card, R.string.app_internet_msg);
        assertEquals(View.GONE, card.progressBar.getVisibility());
    }

    @Test
    public void serverErrorShowsTheErrorStateAndRetryReloads() throws Exception {
        // The network is still reported as connected, so a refused connection gives the generic
        // error message rather than the offline one.
        LocalServer.stop();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeAdapter.FuelPriceViewHolder card = shown(home);
        assertErrorState(home, card, R.string.error_message);

        LocalServer.start();
        card.retryButton.performClick();
        // These are checked before shown idles the looper, so they show that the click alone puts
        // the card back into loading.
        assertEquals(View.VISIBLE, card.progressBar.getVisibility());
        assertEquals(View.GONE, card.noInternetLayout.getVisibility());
        FuelCity city = storedCity();
        JsonObject price = serverPrice(city.getId());
        assertPrices(home, shown(home), price.get("petrol").getAsString(), price.get("diesel").getAsString(),
                city.getCityName() + ", " + city.getStateName());
    }

    @Test
    public void aCityTheServerDoesNotKnowShowsTheErrorState() throws Exception {
        // The stub data has no entry for id 99, so the request for this city ends in the error
        // state.
        NetworkUtils.getPreferences().edit().putString("FUEL_CITY", "{\"id\":99,\"cityName\":\"Nowhere\",\"stateName\":\"None\"}").apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertErrorState(home, shown(home), R.string.error_message);
    }

    @Test
    public void changeCityOpensThePickerAndTheReturnedCityIsSavedAndLoaded() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeAdapter.FuelPriceViewHolder card = shown(home);

        card.changeCityText.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FuelCitySearchingActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started for a result with request code 121.
        assertEquals(121, picker.requestCode);

        FuelCity pune = new Gson().fromJson("{\"id\":3,\"cityName\":\"Pune\",\"stateName\":\"Maharashtra\"}", FuelCity.class);
        // Handing back result code 100 with a FuelCity under the FUEL_CITY extra makes the
        // activity store that city and start loading at once.
        shadowOf(home).receiveResult(picker.intent, 100, new Intent().putExtra("FUEL_CITY", pune));
        assertEquals("Pune", storedCity().getCityName());
        assertEquals(View.VISIBLE, card.progressBar.getVisibility());
        // Pune has id 3, and the stub serves 104.48 and 91.00 for it.
        assertPrices(home, shown(home), "104.48", "91.00", "Pune, Maharashtra");
    }
}
