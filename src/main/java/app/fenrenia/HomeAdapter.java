/*
 * Drives the home screen as a list of sections whose order and kinds come from templateTypes, one
 * integer per row. Rows of type 4 hold a fuel price card, and binding one wires its retry and
 * change-city controls and starts loadFuelPrices. Loading checks the network, then chooses a city:
 * the one saved under FUEL_CITY, or else a random pick from a bundled raw JSON file. It then shows
 * a cached price response if that response is recent and for that city, or otherwise calls
 * fetchFuelPrices. Each outcome ends in bindFuelPrices or showFuelState, which switch the card
 * among its loading, message and price views.
 */
package app.fenrenia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.FuelCitySearchingActivity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCityResponse;
import com.garraria.easytofind.Rtomodule.datamodels.FuelPricesResponse;
import com.garraria.easytofind.Rtomodule.datamodels.FuelStateCities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import app.common.ApiClient;
import app.common.UrlBuilder;
import app.util.AppUtils;
import app.util.NetworkUtils;
import app.requests.CallbackListener;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each value is both a row's view type and the section it shows. The list's size is the row
     * count, so the list must not be null.
     */
    public List<Integer> templateTypes;
    public AppCompatActivity host;
    /**
     * Keeps the most recently bound fuel price holder so it can be reached outside
     * onBindViewHolder.
     */
    public FuelPriceViewHolder fuelPriceHolder;

    public HomeAdapter(AppCompatActivity host, List<Integer> templateTypes) {
        this.host = host;
        this.templateTypes = templateTypes;
    }

    @Override
    public int getItemCount() {
        return templateTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return templateTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 1 to 4 and 6 map to their layouts, with 2 and 6 both giving an ad row. Any other
        // value, such as 5, falls back to a top categories row.
        if (viewType == 1) {
            return new TopCategoriesViewHolder(LayoutInflater.from(host).inflate(R.layout.template_top_categories, parent, false));
        }
        if (viewType == 2) {
            return new AdViewHolder(LayoutInflater.from(host).inflate(R.layout.template_advertisement, parent, false));
        }
        if (viewType == 3) {
            return new BottomCategoriesViewHolder(LayoutInflater.from(host).inflate(R.layout.template_bottom_categories, parent, false));
        }
        if (viewType == 4) {
            return new FuelPriceViewHolder(LayoutInflater.from(host).inflate(R.layout.template_fuel_price, parent, false));
        }
        if (viewType == 6) {
            return new AdViewHolder(LayoutInflater.from(host).inflate(R.layout.template_advertisement, parent, false));
        }
        return new TopCategoriesViewHolder(LayoutInflater.from(host).inflate(R.layout.template_top_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuelPriceViewHolder) {
            FuelPriceViewHolder fuelPriceViewHolder = ((FuelPriceViewHolder) holder);
            fuelPriceHolder = fuelPriceViewHolder;

            // Retry first shows the loading state (online, no error, loading), which hides the
            // prices and the message panel while the new attempt runs.
            fuelPriceViewHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    showFuelState(fuelPriceViewHolder, true, false, true, "");
                    loadFuelPrices(fuelPriceViewHolder);
                }
            });

            fuelPriceViewHolder.changeCityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens city search with request code 121, so the chosen city comes back
                    // through the host activity's onActivityResult under that code.
                    host.startActivityForResult(new Intent(host, FuelCitySearchingActivity.class), 121);
                }
            });

            // Loading runs on every bind, so a rebound fuel row reloads each time. When the cache
            // is recent and matches the city, no request is sent.
            loadFuelPrices(fuelPriceViewHolder);
        }
    }

    public static class TopCategoriesViewHolder extends RecyclerView.ViewHolder {
        public TopCategoriesViewHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public static class BottomCategoriesViewHolder extends RecyclerView.ViewHolder {
        public BottomCategoriesViewHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            CardView adCard = itemView.findViewById(R.id.betweenAdContainer);
            adContainer = itemView.findViewById(R.id.betweenAd);
        }
    }

    public static class FuelPriceViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public LinearLayout priceContainer;
        public LinearLayout noInternetLayout;
        public TextView errorText;
        public TextView petrolText;
        public TextView dieselText;
        public TextView cityNameText;
        public TextView changeCityText;
        public AppCompatButton retryButton;

        public FuelPriceViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loader);
            priceContainer = itemView.findViewById(R.id.ll_fuel_price_container);
            noInternetLayout = itemView.findViewById(R.id.ll_no_internet);
            errorText = itemView.findViewById(R.id.txvErrorMessage);
            petrolText = itemView.findViewById(R.id.tv_petrol_price);
            dieselText = itemView.findViewById(R.id.tv_diesel_price);
            cityNameText = itemView.findViewById(R.id.tv_city_name);
            changeCityText = itemView.findViewById(R.id.txvChangeCity);
            retryButton = itemView.findViewById(R.id.btn_retry);
        }
    }

    /**
     * Decides what the fuel card shows, checking in order for no network, a missing city, a recent
     * matching cache and finally a network fetch.
     */
    public final void loadFuelPrices(FuelPriceViewHolder fuelPriceViewHolder) {

        if (!AppUtils.isNetworkAvailable(host)) {
            showFuelState(fuelPriceViewHolder, false, false, false, host.getString(R.string.app_internet_msg));
            return;
        }

        // Gson returns null for a null string, so a missing FUEL_CITY preference leads to the
        // bundled-file fallback below.
        String cityStored = NetworkUtils.getPreferences().getString("FUEL_CITY", null);
        Gson mapper = new Gson();
        FuelCity city = mapper.fromJson(cityStored, FuelCity.class);

        if (city == null) {
            // No city chosen yet: pick a random one from the bundled popular cities
            InputStream inputStream = host.getResources().openRawResource(R.raw.popularfuelcities);
            // Copies the raw resource byte by byte into memory, then decodes it with the platform
            // default charset.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            while (true) {
                try {
                    int nextByte = inputStream.read();
                    if (nextByte == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(nextByte);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = byteArrayOutputStream.toString();
            FuelCityResponse response = mapper.fromJson(json, FuelCityResponse.class);
            List<FuelStateCities> stateCities = response.getData();

            if (stateCities != null && stateCities.size() > 0) {
                // Shuffling picks a random state, but the city taken is always that state's first
                // listed one. The pick is saved, so later loads reuse it.
                Collections.shuffle(stateCities);
                FuelStateCities state = stateCities.get(0);
                if (state != null && state.getCityList() != null && state.getCityList().size() > 0) {
                    city = state.getCityList().get(0);
                    NetworkUtils.saveFuelCity(city);
                }
            }
        }

        // Reached when no city was stored and the bundled file gave no usable state or city.
        if (city == null) {
            showFuelState(fuelPriceViewHolder, true, true, false, host.getString(R.string.error_message));
            return;
        }

        // Zero means prices were never fetched, which skips the cache check.
        long timeStored = NetworkUtils.getPreferences().getLong("TIME_TO_SERVER", 0);

        if (timeStored > 0) {
            // Use the stored prices while they are still recent
            boolean isRecent = AppUtils.isRecent(timeStored, 2);
            if (isRecent) {

                String fuelPriceStored = NetworkUtils.getPreferences().getString("FUEL_PRICES_RESPONSE", null);

                if (fuelPriceStored != null) {
                    FuelPricesResponse fuelResponse = mapper.fromJson(fuelPriceStored, FuelPricesResponse.class);

                    // The cache is used only if it parsed, reports status 200, has data and names
                    // the chosen city ignoring case. A changed city therefore forces a fetch even
                    // while the cache is recent.
                    if (fuelResponse != null && fuelResponse.getStatusCode() == 200 && fuelResponse.getData() != null && fuelResponse.getData().getCity().equalsIgnoreCase(city.getCityName())) {
                        bindFuelPrices(fuelPriceViewHolder, fuelResponse);
                        return;
                    }
                }
            }
        }

        fetchFuelPrices(fuelPriceViewHolder, city);
    }

    /**
     * Requests prices by appending the city's id to the fuelPrices/ URL, tagged tag_fuel_prices so
     * the request can be identified.
     */
    public final void fetchFuelPrices(final FuelPriceViewHolder fuelPriceViewHolder, FuelCity city) {
        // Fetch Response from Server
        ApiClient.getInstance().sendRequest(host, Request.Method.GET, UrlBuilder.buildUrl("fuelPrices/") + city.getId(), "tag_fuel_prices", null, new CallbackListener(new ApiClient.ResponseCallback() {
            @Override
            public void onError(String msg) {
                // Every request failure shows the generic error, whatever message came back.
                showFuelState(fuelPriceViewHolder, true, true, false, host.getString(R.string.error_message));
            }

            @Override
            public void onSuccess(Object response) {

                // The fetch time and the response are saved before binding, even when the status
                // is not 200. Such a response later fails the cache's status check, so it is
                // fetched again.
                FuelPricesResponse fuelResponse = new Gson().fromJson(response.toString(), FuelPricesResponse.class);
                long currentTime = System.currentTimeMillis();
                SharedPreferences.Editor timeEditor = NetworkUtils.getPreferences().edit();
                timeEditor.putLong("TIME_TO_SERVER", currentTime);
                timeEditor.apply();

                Gson mapper = new Gson();
                String json = mapper.toJson(fuelResponse);
                SharedPreferences.Editor responseEditor = NetworkUtils.getPreferences().edit();
                responseEditor.putString("FUEL_PRICES_RESPONSE", json);
                responseEditor.apply();

                bindFuelPrices(fuelPriceViewHolder, fuelResponse);
            }
        }));
    }

    /**
     * Maps three flags onto the card's three panels. Loading (true, false, true) shows only the
     * spinner. Offline (false, false, false) and error (true, true, false) show only the message
     * panel. Success (true, false, false) shows only the prices.
     */
    public final void showFuelState(FuelPriceViewHolder fuelPriceViewHolder, boolean isOnline, boolean isError, boolean isLoading, String errorMessage) {

        fuelPriceViewHolder.noInternetLayout.setVisibility((isOnline && !isError) ? View.GONE : View.VISIBLE);
        fuelPriceViewHolder.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        fuelPriceViewHolder.priceContainer.setVisibility((isOnline && !isError && !isLoading) ? View.VISIBLE : View.GONE);

        // An empty message falls back to the generic error text, so the message view always has
        // text.
        if (AppUtils.isEmpty(errorMessage)) {
            fuelPriceViewHolder.errorText.setText(host.getString(R.string.error_message));
        } else {
            fuelPriceViewHolder.errorText.setText(errorMessage);
        }
    }

    /**
     * Fills in petrol, diesel and the city-and-state line only for a status 200 response with
     * data. Anything else, including null, shows the error state.
     */
    public final void bindFuelPrices(FuelPriceViewHolder fuelPriceViewHolder, FuelPricesResponse fuelResponse) {

        if (fuelResponse != null && fuelResponse.getStatusCode() == 200 && fuelResponse.getData() != null) {

            fuelPriceViewHolder.petrolText.setText(host.getString(R.string.format_price, fuelResponse.getData().getPetrol()));
            fuelPriceViewHolder.dieselText.setText(host.getString(R.string.format_price, fuelResponse.getData().getDiesel()));
            fuelPriceViewHolder.cityNameText.setText(host.getString(R.string.format_fuel_city_name, fuelResponse.getData().getCity(), fuelResponse.getData().getState()));

            showFuelState(fuelPriceViewHolder, true, false, false, "");
        } else {
            showFuelState(fuelPriceViewHolder, true, true, false, host.getString(R.string.error_message));
        }
    }
}
