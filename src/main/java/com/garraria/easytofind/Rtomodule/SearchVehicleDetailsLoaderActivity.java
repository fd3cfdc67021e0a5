/*
 * Drives a two-step lookup behind a loader screen. onCreate reads the extras, sets up the toolbar
 * and an empty challan list, and makes the loader visible; the loader then calls start(), which
 * asks for the vehicle details. A good details reply fills the views, may save the search, and
 * only then asks for the challans. Each path ends in showChallans or showMessage, and both of
 * these complete the loader.
 */
package com.garraria.easytofind.Rtomodule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.ChallanDetails;
import com.garraria.easytofind.Rtomodule.datamodels.ChallanDetailsResponse;
import com.garraria.easytofind.Rtomodule.datamodels.VehicleDetails;
import com.garraria.easytofind.Rtomodule.datamodels.VehicleDetailsResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiClient;
import app.common.UrlBuilder;
import app.fenrenia.ChallanDetailsAdapter;
import app.history.HistoryDbHelper;
import app.requests.CallbackListener;

/**
 * Shows the loader while the vehicle details and then the challans for "REGISTRATION_NO" are
 * fetched. With "ACTION" = "SAVE" a found vehicle is stored in the search history. A number the
 * server does not know shows the server's status message.
 */
public class SearchVehicleDetailsLoaderActivity extends AppCompatActivity implements CustomLoaderScreen.StartListener {
    public String registrationNo;
    public String action;
    public CustomLoaderScreen loaderScreen;
    public View layoutVehicleDetails;
    public TextView txvMessage;
    public TextView txvChallanTitle;
    /**
     * The adapter is given this same list, so adding to it and notifying the adapter updates the
     * screen.
     */
    public List<ChallanDetails> challans = new ArrayList<>();
    public ChallanDetailsAdapter challanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vehicle_details_loader);
        registrationNo = getIntent().getStringExtra("REGISTRATION_NO");
        action = getIntent().getStringExtra("ACTION");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is present here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.action_bar_title)).setText(registrationNo);

        layoutVehicleDetails = findViewById(R.id.layoutVehicleDetails);
        txvMessage = findViewById(R.id.txvMessage);
        txvChallanTitle = findViewById(R.id.txvChallanTitle);
        RecyclerView rvChallans = findViewById(R.id.recyclerViewChallans);
        rvChallans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        challanAdapter = new ChallanDetailsAdapter(this, challans);
        rvChallans.setAdapter(challanAdapter);

        loaderScreen = findViewById(R.id.loaderScreen);
        loaderScreen.setCallback(this);
        loaderScreen.setLoaderVisibility(View.VISIBLE);
    }

    /**
     * Called by the loader once it runs: asks the server for the vehicle details.
     */
    @Override
    public void start() {
        // The number is appended after the query key, giving the base URL plus
        // "vehicleDetails?registrationNo=" plus the number. A null progress message means
        // ApiClient shows no ProgressDialog, as the loader screen covers the wait.
        ApiClient.getInstance().sendRequest(this, Request.Method.GET, UrlBuilder.buildUrl("vehicleDetails?registrationNo=") + registrationNo,
                "tag_vehicle_details", null, new CallbackListener(new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The reply arrives as a JSONObject; its text is parsed again with Gson
                        // into the response model.
                        showVehicleDetails(new Gson().fromJson(response.toString(), VehicleDetailsResponse.class));
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(message);
                    }
                }));
    }

    public void showVehicleDetails(VehicleDetailsResponse response) {
        VehicleDetails details = response.getDetails();
        // A non-200 status or a missing details block shows the server's status message and stops
        // before the challan request.
        if (response.getStatusCode() != 200 || details == null) {
            showMessage(response.getStatusMessage());
            return;
        }
        // Comparing from the constant side keeps a missing ACTION extra from throwing. Only with
        // "SAVE" are the owner name and the whole reply, as JSON, written to history.
        if ("SAVE".equals(action)) {
            new HistoryDbHelper(this).saveSearch(registrationNo, details.getOwnerName(), new Gson().toJson(response));
        }
        ((TextView) findViewById(R.id.txvRegistrationNo)).setText(details.getRegistrationNo());
        ((TextView) findViewById(R.id.txvOwnerName)).setText(details.getOwnerName());
        ((TextView) findViewById(R.id.txvMakerModel)).setText(details.getMakerModel());
        ((TextView) findViewById(R.id.txvVehicleClass)).setText(details.getVehicleClass());
        ((TextView) findViewById(R.id.txvFuelType)).setText(details.getFuelType());
        ((TextView) findViewById(R.id.txvRegistrationDate)).setText(details.getRegistrationDate());
        ((TextView) findViewById(R.id.txvRegisteredAt)).setText(details.getRegisteredAt());
        ((TextView) findViewById(R.id.txvInsuranceUpto)).setText(details.getInsuranceUpto());

        ApiClient.getInstance().sendRequest(this, Request.Method.GET, UrlBuilder.buildUrl("challanDetails?registrationNo=") + registrationNo,
                "tag_challan_details", null, new CallbackListener(new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        ChallanDetailsResponse challanResponse = new Gson().fromJson(response.toString(), ChallanDetailsResponse.class);
                        // Challans are added only for a 200 reply with a list; otherwise the count
                        // stays at what the list already held, 0 on first load. The title shows
                        // that count either way, so a list of 3 formats the total with 3.
                        if (challanResponse.getStatusCode() == 200 && challanResponse.getDetails() != null) {
                            challans.addAll(challanResponse.getDetails());
                            challanAdapter.notifyDataSetChanged();
                        }
                        showChallans(getString(R.string.format_total_challans, challans.size()));
                    }

                    @Override
                    public void onError(String message) {
                        // A failed challan request still shows the vehicle details, with the error
                        // text as the challan title.
                        showChallans(message);
                    }
                }));
    }

    public void showChallans(String title) {
        txvChallanTitle.setText(title);
        layoutVehicleDetails.setVisibility(View.VISIBLE);
        // Makes the details block visible before the loader finishes.
        loaderScreen.complete();
    }

    public void showMessage(String message) {
        txvMessage.setText(message);
        // Unlike showChallans, this path never makes layoutVehicleDetails visible.
        txvMessage.setVisibility(View.VISIBLE);
        loaderScreen.complete();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow just closes this screen.
        finish();
        return true;
    }
}
