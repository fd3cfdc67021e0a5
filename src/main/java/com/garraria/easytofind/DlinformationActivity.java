/*
 * Menu of ten licence and registration services. Tapping any entry opens DlinfoActivity with a
 * fixed "pos" index that selects the matching title and link from its parallel arrays. onCreate
 * shows the interstitial and native ad and binds the ten text views. It gives each view a listener
 * that builds an explicit intent and starts the detail screen, then loads an adaptive banner sized
 * to the screen width. No state passes to the detail screen except that integer extra. The
 * lifecycle overrides pause, resume and destroy the banner with the activity.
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

public class DlinformationActivity extends AppCompatActivity {

    // UI components
    public TextView checkDlText, checkRcText, newApplyText, learnerLicenceText,
            mockTestText, editLearnerText, newDlText, dlApplyStatusText,
            printLicenceText, paymentText;

    // Ads
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlinformation);

        // Show ads
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView bannerImg = findViewById(R.id.bannerimg);
        FrameLayout container = findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, template, bannerImg, container);

        // Link TextViews
        checkDlText = findViewById(R.id.checkdltxt);
        checkRcText = findViewById(R.id.checkrctxt);
        newApplyText = findViewById(R.id.newapplytxt);
        learnerLicenceText = findViewById(R.id.lltexttxt);
        mockTestText = findViewById(R.id.mocktesttxt);
        editLearnerText = findViewById(R.id.editlltxt);
        newDlText = findViewById(R.id.newdltxt);
        dlApplyStatusText = findViewById(R.id.dlapptxt);
        printLicenceText = findViewById(R.id.printtxt);
        paymentText = findViewById(R.id.paymenttxt);

        // Click listeners for each TextView
        checkDlText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 0);
            startActivity(intent);
        });

        checkRcText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 1);
            startActivity(intent);
        });

        newApplyText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 2);
            startActivity(intent);
        });

        learnerLicenceText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 3);
            startActivity(intent);
        });

        mockTestText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 4);
            startActivity(intent);
        });

        editLearnerText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 5);
            startActivity(intent);
        });

        newDlText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 6);
            startActivity(intent);
        });

        dlApplyStatusText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 7);
            startActivity(intent);
        });

        printLicenceText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 8);
            startActivity(intent);
        });

        // 9 is the last valid index. The detail screen's arrays hold ten entries, so a higher
        // value would throw there.
        paymentText.setOnClickListener(v -> {
            Intent intent = new Intent(DlinformationActivity.this, DlinfoActivity.class);
            intent.putExtra("pos", 9);
            startActivity(intent);
        });

        // Banner Ads setup
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A missing "admbannerid" key makes the fallback string the ad unit ID.
        String bannerId = sp.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixel width over density, truncated by the cast: 1440 px at density 3.5 gives 411.4, so
        // 411 is used.
        int adWidth = (int) (widthPixels / density);

        // The ad library derives the banner height from this width and the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the superclass teardown; skipped when the field was never assigned.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The order mirrors onResume: pause() before the superclass pause, resume() after the superclass
        // resume.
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
