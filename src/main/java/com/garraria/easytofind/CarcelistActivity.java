/*
 * Shows every car from the repository as a two-column grid, surrounded by an interstitial, a
 * native ad and an adaptive banner. onCreate shows the ads first, then loads the list into a
 * static field and passes that same list to the adapter on the recycler. It then wires the back
 * arrow and builds the banner from an ad unit ID held in shared preferences. The lifecycle
 * overrides pause, resume and destroy the banner in step with the activity.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ui.adapter.CarListAdapter;

import ads.AdManager;

import data.CarInfo;
import data.CarRepository;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CarcelistActivity extends AppCompatActivity {
    // -------------------------------
    // UI Components
    // -------------------------------
    public RecyclerView recyclerView;
    public ImageView backButton;

    // -------------------------------
    // Adapter & Data
    // -------------------------------
    public CarListAdapter adapter;
    /**
     * Static, so it is shared by every instance of this screen and outlives each one. Every
     * onCreate replaces it with the result of CarRepository.getCars(), and that same list object
     * is handed to the adapter.
     */
    public static List<CarInfo> carList;

    // -------------------------------
    // AdMob Banner
    // -------------------------------
    public FrameLayout bannerContainer;
    public AdView adView;

    // -------------------------------
    // onCreate() - Activity Initialization
    // -------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);

        // Show ads
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView bannerImg = findViewById(R.id.bannerimg);
        FrameLayout container = findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, template, bannerImg, container);

        backButton = findViewById(R.id.back);
        carList = CarRepository.getCars();

        // Setup RecyclerView with Grid Layout
        recyclerView = findViewById(R.id.recycler);
        // Tells the recycler that changes in adapter content do not change its own size, so it can
        // skip laying itself out again when items change.
        recyclerView.setHasFixedSize(true);
        // Two columns; each item takes one span.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new CarListAdapter(this, carList);
        recyclerView.setAdapter(adapter);

        // Back Navigation
        backButton.setOnClickListener(v -> onBackPressed());

        // AdMob Banner Setup
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // The banner ad unit ID is read from the "USER PREFS" store under the key "admbannerid".
        // When that key has never been written, the fallback string given here is used as the ID.
        String bannerId = sp.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in density-independent pixels, so the pixel width is
        // divided by the density and the cast truncates: 1080 px at density 2.75 gives 392.7,
        // stored as 392.
        int adWidth = (int) (widthPixels / density);

        // The ad library picks a banner height suited to this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    // -------------------------------
    // Handle Back Press
    // -------------------------------
    @Override
    public void onBackPressed() {
        // Leaving the screen goes through the back dispatcher. The back arrow also goes through
        // here.
        getOnBackPressedDispatcher().onBackPressed();
    }

    // -------------------------------
    // Lifecycle Methods
    // -------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released after the superclass teardown; the null check skips it if the
        // field was never assigned.
        if (adView != null) adView.destroy();
    }

    @Override
    public void onPause() {
        // pause() runs before the superclass pause and resume() after the superclass resume, so the two
        // calls mirror each other.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}
