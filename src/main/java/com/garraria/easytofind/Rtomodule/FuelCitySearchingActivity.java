/*
 * Lists fuel states with their cities, grouped by state, and filters them as the user types a
 * keyword. On creation it shows ads, sets up the toolbar and binds an adapter, then calls
 * loadCities. If the device is offline, that method shows a connection error. If a cached response
 * is recent and has status 200, it uses the cached data. Otherwise it sends a GET request whose
 * reply is handled by a FuelCitiesCallback holding this activity. showCities fills the adapter,
 * the text watcher rebuilds the displayed list from the adapter's full copy, and
 * showOrHideElements switches between the list and the error panel.
 */
package com.garraria.easytofind.Rtomodule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.fenrenia.FuelStateAdapter;

import app.common.ApiClient;
import app.util.AppUtils;
import app.common.UrlBuilder;

import app.requests.CallbackListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCityResponse;
import com.garraria.easytofind.Rtomodule.datamodels.FuelStateCities;
import com.garraria.easytofind.adsworld.MyApplication;

import util.AdViewHelper;

import app.util.NetworkUtils;

import listeners.FuelCitiesCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FuelCitySearchingActivity extends AppCompatActivity {
    /**
     * The adapter holds two lists. filteredStates keeps the full loaded data and states holds what
     * is displayed. The search watcher rebuilds states from filteredStates on every edit.
     */
    public FuelStateAdapter adapter;
    /**
     * Starts empty and is replaced by the cached data in loadCities; showCities reads it.
     */
    public List<FuelStateCities> cities;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public View errorContainer;
    public ImageView errorImage;
    public TextView titleView;
    public TextView subtitleView;
    public Button actionButton;

    public FrameLayout bannerContainer;
    public AdView adView;

    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_city_searching);



        AdManager.showInterstitial(this);

        AdManager.showNativeAd(this,findViewById(R.id.my_template),findViewById(R.id.bannerimg),findViewById(R.id.framcustom));



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((TextView) toolbar.findViewById(R.id.action_bar_title))
                .setText(R.string.activity_search_fuel_city);

        MyApplication.activityCount++;

        searchInput = findViewById(R.id.etSearchKeyword);
        recyclerView = findViewById(R.id.recyclerViewList);
        errorContainer = findViewById(R.id.errorContainer);
        errorImage = findViewById(R.id.errorImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);

        // Created before the adapter so the adapter starts with a list. The search watcher checks
        // this field for null before filtering.
        cities = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FuelStateAdapter(this, cities);
        recyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = searchInput.getText().toString();

                if (cities != null) {
                    // Keep only the cities whose city or state name contains the keyword
                    String query = keyword.trim().toLowerCase();
                    // showCities assigns cities itself as adapter.states, so clearing it here also
                    // empties the list this activity holds. The full data then remains only in
                    // filteredStates.
                    List<FuelStateCities> shown = adapter.states;
                    if (shown == null) {
                        adapter.states = new ArrayList<>();
                    } else {
                        shown.clear();
                    }
                    // An empty or all-space keyword restores every state group from the full copy.
                    if (query.length() <= 0) {
                        adapter.states.addAll(adapter.filteredStates);
                    } else {
                        // For example, with query "ab" each group keeps only cities whose city
                        // name or state name contains "ab" in lower case. A state whose name
                        // matches keeps all its cities, because each city's state name is checked,
                        // and groups left with no matches are dropped.
                        for (FuelStateCities stateCities : adapter.filteredStates) {
                            ArrayList<FuelCity> matches = new ArrayList<>();
                            for (FuelCity city : stateCities.getCityList()) {
                                String cityName = city.getCityName();
                                Locale locale = Locale.US;
                                if (!cityName.toLowerCase(locale).contains(query)
                                        && !city.getStateName().toLowerCase(locale).contains(query)) {
                                    continue;
                                }
                                matches.add(city);
                            }
                            if (matches.size() > 0) {
                                // Builds a new group that holds only the matches, so the groups in
                                // filteredStates are left unchanged.
                                adapter.states.add(new FuelStateCities(stateCities.getName(), matches));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Wires the button before the first load. showOrHideElements later replaces this listener
        // for each error view it shows.
        findViewById(R.id.actionButton).setOnClickListener(view -> loadCities());

        loadCities();


        bannerContainer =  findViewById(R.id.banner_container);
        adView = new AdView(this);

        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // The banner unit id is read from the "USER PREFS" store under "admbannerid", with "ca"
        // returned when the key is missing.
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));

        bannerContainer.addView(adView);
        // Initiate a generic request to load it with an ad.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width from pixels to density-independent units, which the adaptive
        // banner size expects. For example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        AdRequest.Builder builder= AdViewHelper.buildAdRequest(adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Takes one of three paths: the offline error view, the cached response, or a network request.
     */
    public final void loadCities() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Passing false for internet selects the connection-error view, whose retry button
            // calls loadCities again.
            showOrHideElements(false, false, false, "");
            return;
        }

        // Time of the last saved server response, or 0 when none is stored, in which case the
        // cache is skipped.
        long lastUpdate = NetworkUtils.getPreferences().getLong("FUEL_CITY_SEARCHING_TIME_TO_SERVER", 0);

        // AppUtils.isRecent decides whether the saved time falls within the window given by 3. If
        // it does not, or the cached status is not 200, control falls through to the network
        // request.
        if (lastUpdate > 0 && AppUtils.isRecent(lastUpdate, 3)) {
            String response = NetworkUtils.getPreferences()
                    .getString("FUEL_CITY_RESPONSE", null);

            // Parses the JSON text saved under FUEL_CITY_RESPONSE into a FuelCityResponse.
            FuelCityResponse fuelCities = new Gson().fromJson(response, FuelCityResponse.class);
            if (fuelCities.getStatusCode() == 200) {
                cities = fuelCities.getData();
                showCities();
                return;
            }
        }

        // The request carries a loading message and a tag. FuelCitiesCallback is given this
        // activity, so the reply is handled outside this class.
        ApiClient.getInstance().sendRequest(this, Request.Method.GET,
                UrlBuilder.buildUrl("fuelCities"), "tag_fuel_cities", getString(R.string.loading),
                new CallbackListener(new FuelCitiesCallback(this)));
    }

    public final void showCities() {
        // An empty or null list shows the no-results view instead of the list.
        if (cities != null && cities.size() > 0) {
            showOrHideElements(true, false, false, "");
            if (adapter != null) {
                // After this line, states and cities are the same object. filteredStates gets the
                // entries appended to whatever it already holds and is the list the search filter
                // reads from.
                adapter.states = cities;
                adapter.filteredStates.addAll(cities);
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        } else {
            showOrHideElements(true, false, true, "");
        }
    }

    /**
     * The list and search box appear only when there is internet, no error and results. Every
     * other combination shows the error panel. Its content is chosen in order: no internet first,
     * then no results, then error. For example, a call with internet and only noResults true shows
     * the empty-folder view, whose button goes back.
     */
    public final void showOrHideElements(boolean isInternetAvailable, boolean error, boolean noResults, String message) {
        if (isInternetAvailable && !error && !noResults) {
            errorContainer.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            errorContainer.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        if (!isInternetAvailable) {
            errorImage.setImageResource(R.drawable.wifi);
            titleView.setText(getString(R.string.txt_connection_error_title));
            subtitleView.setText(getString(R.string.txt_connection_error_subtitle));
            actionButton.setText(getString(R.string.btn_retry));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> loadCities());
        } else if (noResults) {
            errorImage.setImageResource(R.drawable.empty_folder);
            titleView.setText(getString(R.string.oops));
            subtitleView.setText(getString(R.string.no_result_found));
            actionButton.setText(getString(R.string.btn_try_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> onBackPressed());
        } else if (error) {
            // An empty message falls back to the generic error text; otherwise the given message
            // becomes the subtitle.
            if (AppUtils.isEmpty(message)) {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(getString(R.string.error_message));
            } else {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(message);
            }
            errorImage.setImageResource(R.drawable.bug);
            actionButton.setText(getString(R.string.btn_try_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> loadCities());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Other items still reach the superclass, but its result is ignored and true is returned.
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back only finishes this activity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The banner is paused, resumed and destroyed along with the activity's own lifecycle.
        if (adView != null) {
            adView.destroy();
        }

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
