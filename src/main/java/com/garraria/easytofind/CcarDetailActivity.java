/*
 * Shows one car's registration details, chosen by the integer "pos" extra of the launching intent,
 * under the same ad setup as the other screens. onCreate shows the interstitial and native ad and
 * binds seven text views. It reads the position, takes that entry from CarRepository.getCars() and
 * copies its fields into the views, then builds and loads an adaptive banner. The lifecycle
 * overrides pause, resume and destroy the banner alongside the activity.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import ads.AdManager;

import data.CarInfo;
import data.CarRepository;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CcarDetailActivity extends AppCompatActivity {

    // UI Components
    public TextView ownerNameText, modelText, fuelText, registrationDateText,
            authorityText, vehicleClassText, vehicleNumberText;
    public ImageView backButton;
    /**
     * Index into the repository's car list; it is 0 until onCreate overwrites it from the intent.
     */
    public int position = 0;

    // Ads
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccar_detail);

        // Show ads
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView bannerImg = findViewById(R.id.bannerimg);
        FrameLayout container = findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, template, bannerImg, container);

        // Link UI
        ownerNameText = findViewById(R.id.owname);
        modelText = findViewById(R.id.model);
        fuelText = findViewById(R.id.fuel);
        registrationDateText = findViewById(R.id.rdate);
        authorityText = findViewById(R.id.authority);
        vehicleClassText = findViewById(R.id.vclass);
        vehicleNumberText = findViewById(R.id.vnumber);
        backButton = findViewById(R.id.back);

        // Get car position from Intent
        Intent intent = getIntent();
        // An intent without the "pos" extra yields 0, the first car. The list is fetched from
        // CarRepository directly, so this screen does not rely on the list screen's static field
        // having been filled.
        position = intent.getIntExtra("pos", 0);

        // position must be below the list size, or get() throws IndexOutOfBoundsException.
        CarInfo item = CarRepository.getCars().get(position);
        // Each field goes straight into the view bound to it above, with no formatting or checks.
        ownerNameText.setText(item.ownerName);
        modelText.setText(item.model);
        fuelText.setText(item.fuel);
        registrationDateText.setText(item.registrationDate);
        authorityText.setText(item.authority);
        vehicleClassText.setText(item.vehicleClass);
        vehicleNumberText.setText(item.vehicleNumber);

        // Back button click
        backButton.setOnClickListener(v -> onBackPressed());

        // AdMob Banner setup
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // The preference store, key and fallback are the same on every screen shown, so all of
        // them use one banner ad unit ID.
        String bannerId = sp.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width is converted to density-independent pixels and truncated: 720 px at density
        // 2.0 gives exactly 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back press is left entirely to the back dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the superclass teardown; the check skips the call if no banner was
        // ever assigned.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // pause() comes before the superclass pause, mirroring resume() after super.onResume().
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
