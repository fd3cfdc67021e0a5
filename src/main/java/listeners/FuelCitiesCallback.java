/*
 * Stores the raw reply text and its arrival time before parsing. It then fills the activity's city
 * list and shows it, or it passes the server's status message to the screen's error state.
 */
package listeners;

import com.garraria.easytofind.Rtomodule.FuelCitySearchingActivity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCityResponse;
import com.google.gson.Gson;

import app.common.ApiClient;
import app.util.NetworkUtils;

/**
 * The fuelCities reply for the city picker: stored with its time under the keys that
 * FuelCitySearchingActivity.loadCities reads back, then handed to the screen, or its error.
 */
public class FuelCitiesCallback implements ApiClient.ResponseCallback {

    public FuelCitySearchingActivity activity;

    public FuelCitiesCallback(FuelCitySearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        String json = response.toString();
        // The store runs before the status check, so a reply with a status other than 200 is
        // cached too. apply() writes in the background without blocking the caller.
        NetworkUtils.getPreferences().edit()
                .putLong("FUEL_CITY_SEARCHING_TIME_TO_SERVER", System.currentTimeMillis())
                .putString("FUEL_CITY_RESPONSE", json)
                .apply();

        // Parsed from the very string that was cached, so a later read of the cache parses the
        // same way.
        FuelCityResponse fuelCities = new Gson().fromJson(json, FuelCityResponse.class);
        if (fuelCities.getStatusCode() == 200) {
            activity.cities = fuelCities.getData();
            activity.showCities();
        } else {
            // Same element state as onError, with the server's statusMessage in place of the
            // network message.
            activity.showOrHideElements(true, true, false, fuelCities.getStatusMessage());
        }
    }

    @Override
    public void onError(String message) {
        activity.showOrHideElements(true, true, false, message);
    }
}
