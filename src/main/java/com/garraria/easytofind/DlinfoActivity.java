/*
 * Shows the title and link for one licence service, picked by the "pos" extra from two parallel
 * arrays, and lets the user copy the link to the clipboard or share it through a chooser. onCreate
 * shows the interstitial and native ad, reads the index once into selectedIndex and fills the
 * header and link text. It then wires the copy and share listeners, which read the link array at
 * that stored index, and the back arrow. Finally it loads an adaptive banner, which the lifecycle
 * overrides pause, resume and destroy.
 */
package com.garraria.easytofind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DlinfoActivity extends AppCompatActivity {

    public TextView headerText, linkText, copyText, shareText;
    public ImageView backButton;

    /**
     * Shared by onCreate and both click listeners. The listeners read it when tapped, so they use
     * whatever value it holds at that moment.
     */
    public int selectedIndex = 0;

    // Header titles and corresponding links
    public String[] titles = {
            "Driving Licence Status",
            "RC Status",
            "Licence Apply",
            "Test Appointment",
            "Mock Test Licence Apply",
            "Edit LL Application",
            "DL Application",
            "Dl Application Status",
            "Print Learning Licence",
            "Online Payment"
    };

    public String[] links = {
            "https://parivahan.gov.in/rcdlstatus/?pur_cd=101",
            "https://parivahan.gov.in/rcdlstatus/?pur_cd=102",
            "https://parivahan.gov.in/sarathiservice/newLLDet.do",
            "http://cgtransport.org/CGTS/Page/ObtainOnlineLearnerLicence.html",
            "http://driving-tests.in/",
            "https://parivahan.gov.in/parivahan/en/content/address-change",
            "https://sarathi.nic.in:8443/nrportal/sarathi/LLDLForm.jsp",
            "https://sarathi.nic.in:8443/nrportal/sarathi/LLDLForm.jsp",
            "https://interactive.web.insurance.ca.gov/eLicense/index.jsp",
            "https://sarathi.parivahan.gov.in/payments/"
    };

    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlinfo);

        // Show ads
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView bannerImg = findViewById(R.id.bannerimg);
        FrameLayout container = findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, template, bannerImg, container);

        // Link UI components
        headerText = findViewById(R.id.headertxt);
        linkText = findViewById(R.id.linktxt);
        backButton = findViewById(R.id.back);

        // Get position from Intent and set header & link
        Intent intent = getIntent();
        // A missing extra gives 0, the first entry. A value outside 0 to 9 makes the array reads
        // below throw ArrayIndexOutOfBoundsException.
        selectedIndex = intent.getIntExtra("pos", 0);

        headerText.setText(titles[selectedIndex]);
        linkText.setText(links[selectedIndex]);

        // Copy link to clipboard
        copyText = findViewById(R.id.copytxt);
        shareText = findViewById(R.id.sharetxt);

        copyText.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the link at the current index as plain text; "label" is only the
            // clip's description.
            ClipData clip = ClipData.newPlainText("label", links[selectedIndex]);
            // If getSystemService returns null, nothing is copied, yet the toast below is still
            // shown.
            if (clipboard != null) clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "Link copy on clipboard", Toast.LENGTH_SHORT).show();
        });

        // Share link using intent
        shareText.setOnClickListener(v -> {
            // ACTION_SEND with the text/plain type and EXTRA_TEXT lets any app that accepts plain
            // text receive the link. createChooser makes the system ask the user to pick the
            // target, with "sharelink" as the chooser title.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, links[selectedIndex]);
            startActivity(Intent.createChooser(shareIntent, "sharelink"));
        });

        // Back button listener
        backButton.setOnClickListener(v -> onBackPressed());

        // Initialize AdMob banner
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        String bannerId = sp.getString("admbannerid", "ca");
        // The ID comes from the same preference key and fallback as on the other screens.
        adView.setAdUnitId(bannerId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixel width over density, truncated to whole density-independent pixels: 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Released after the superclass teardown, only when a banner was assigned.
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // pause() precedes the superclass pause, and resume() follows the superclass resume.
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
