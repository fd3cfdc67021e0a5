/*
 * Displays one driving licence record that arrives entirely as string extras on the launching
 * intent, one extra per field, with the usual interstitial, native ad and adaptive banner.
 * onCreate binds nine text views, copies each extra into its view without parsing or checks, wires
 * the back arrow, then builds the banner. Nothing is fetched or stored here, so the screen shows
 * only what its caller put in the intent. The lifecycle overrides pause, resume and destroy the
 * banner.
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

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LicenceDetail extends AppCompatActivity {

    // UI Components
    public TextView holderNameText, licenceNumberText, dobText, issueDateText,
            statusText, transText, validFromText, validToText, vehicleClassText;
    public ImageView backButton;

    // Ads
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence_detail);

        // Show ads
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView bannerImg = findViewById(R.id.bannerimg);
        FrameLayout container = findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, template, bannerImg, container);

        // Link UI components
        holderNameText = findViewById(R.id.hnametxt);
        licenceNumberText = findViewById(R.id.lcnumtxt);
        dobText = findViewById(R.id.dobtxt);
        issueDateText = findViewById(R.id.issuedate);
        statusText = findViewById(R.id.statustxt);
        transText = findViewById(R.id.trastxt);
        validFromText = findViewById(R.id.validtxt);
        validToText = findViewById(R.id.validtotxt);
        vehicleClassText = findViewById(R.id.vclasstxt);
        backButton = findViewById(R.id.back);

        // Retrieve intent extras
        Intent intent = getIntent();
        // The launching code must use exactly these keys: "hname", "lcnum", "dob", "dissue",
        // "trans", "validfrom", "validto", "vclass" and "status". getStringExtra returns null for
        // any key that is missing or holds a value that is not a string.
        String name = intent.getStringExtra("hname");
        String lcNumber = intent.getStringExtra("lcnum");
        String dob = intent.getStringExtra("dob");
        String issueDate = intent.getStringExtra("dissue");
        String trans = intent.getStringExtra("trans");
        String validFrom = intent.getStringExtra("validfrom");
        String validTo = intent.getStringExtra("validto");
        String vehicleClass = intent.getStringExtra("vclass");
        String status = intent.getStringExtra("status");

        // Set data to TextViews
        holderNameText.setText(name);
        licenceNumberText.setText(lcNumber);
        dobText.setText(dob);
        issueDateText.setText(issueDate);
        statusText.setText(status);
        transText.setText(trans);
        validFromText.setText(validFrom);
        validToText.setText(validTo);
        vehicleClassText.setText(vehicleClass);

        // Back button
        backButton.setOnClickListener(v -> onBackPressed());

        // Initialize banner ad
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // The same key and fallback are read here as on the other screens.
        String bannerId = sp.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId );
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in density-independent pixels, truncated: 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the superclass teardown, only if a banner was assigned.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // pause() runs before super.onPause() and resume() after super.onResume(), so both calls fall
        // within the resumed period.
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
