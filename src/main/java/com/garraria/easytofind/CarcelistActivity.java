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

import g.j_2;

import helper.AdViewHelper;

import java.util.List;

import x3.f_2;
import x3.g_2;
import x3.i_2;

/**
 * Shows the cars from CarRepository in a two-column grid. The interstitial, native and banner ads
 * are set up the same way as on the other screens.
 */
public class CarcelistActivity extends j_2 {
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
     * This field is static, so all instances share it, and every onCreate replaces it.
     */
    public static List<CarInfo> carList;

    // -------------------------------
    // AdMob Banner
    // -------------------------------
    public FrameLayout bannerContainer;
    public i_2 adView;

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
        // Tells the RecyclerView that its own size does not depend on adapter content, so it can
        // skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        // Span count 2: items fill left to right, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new CarListAdapter(this, carList);
        recyclerView.setAdapter(adapter);

        // Back Navigation
        backButton.setOnClickListener(v -> onBackPressed());

        // AdMob Banner Setup
        bannerContainer = findViewById(R.id.banner_container);
        adView = new i_2(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        sp.edit();
        // The banner unit id is read from "USER PREFS" under "admbannerid". If nothing was stored
        // there, the fallback literal is passed on.
        String bannerId = sp.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getScreenMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, truncating: 1080 px at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (widthPixels / density);

        g_2 adSize = g_2.a(this, adWidth);
        f_2.a_2 adRequestBuilder = AdViewHelper.createRequestBuilder(adView, adSize);
        f_2 adRequest = new f_2(adRequestBuilder);
        adView.b(adRequest);
    }

    // -------------------------------
    // Handle Back Press
    // -------------------------------
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so leaving the screen depends on
        // BackPressHelper.handle(). The back arrow also goes through here.
        BackPressHelper.handle();
    }

    // -------------------------------
    // Lifecycle Methods
    // -------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is assigned only partway through onCreate, which is why these lifecycle methods
        // check it for null.
        if (adView != null) adView.a();
    }

    @Override
    public void onPause() {
        // c() runs before the superclass pause and d() after the superclass resume, so the two
        // calls mirror each other.
        if (adView != null) adView.c();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.d();
    }
}
