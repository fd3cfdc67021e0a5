/*
 * Displays a two-column grid of sign entries. Each entry pairs an icon id with a description id,
 * taken at the same index from two static arrays in SignResources, and is handed to
 * SignInfoAdapter for the RecyclerView. The screen also loads an interstitial, a native ad and an
 * adaptive banner whose unit id comes from the "USER PREFS" shared preferences. The back arrow and
 * the system back key both go through the back-pressed dispatcher.
 */
package com.garraria.easytofind;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import data.SignResources;

import androidx.appcompat.app.AppCompatActivity;

import model.SignInfo;

import ads.AdManager;

import app.ui.adapter.SignInfoAdapter;

import util.AdViewHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TraficsignActivity extends AppCompatActivity {
    public RecyclerView signRecycler;
    public ImageView backButton;
    /**
     * Filled once in onCreate. It keeps the same order as the resource arrays, which is the order
     * the grid shows.
     */
    public List<SignInfo> signList;
    public SignInfoAdapter signAdapter;

    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher, which runs any registered callback or otherwise
        // finishes the activity in the default way.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traficsign);
        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerImageView = findViewById(R.id.bannerimg);
        FrameLayout nativeAdContainer = findViewById(R.id.framcustom);

        AdManager.showNativeAd(TraficsignActivity.this,templateView,bannerImageView,nativeAdContainer);
        signRecycler = (RecyclerView) findViewById(R.id.recycler);
        backButton =(ImageView) findViewById(R.id.back);
        signList = new ArrayList<SignInfo>();
        Log.e("dfkjfdfjdf", SignResources.iconIds.length+" getsignlist: "+"img "+SignResources.iconIds.length);
        // The loop is bounded by iconIds, so descriptionIds must be at least as long. A shorter
        // description array throws ArrayIndexOutOfBoundsException, and extra descriptions are
        // ignored.
        for (int i = 0; i<SignResources.iconIds.length ; i++){
            signList.add(new SignInfo(SignResources.iconIds[i],SignResources.descriptionIds[i]));
        }
        Log.e("traficsignlist", "getsignlist: "+signList.size());
        // A span count of 2 lays the entries out two per row, filled left to right.
        signRecycler.setLayoutManager(new GridLayoutManager(this,2));
        signAdapter = new SignInfoAdapter(this,signList);
        signRecycler.setAdapter(signAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back arrow through the same path as the system back key.
                onBackPressed();
            }
        });

        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // If no banner id has been stored in preferences yet, the fallback "ca" is used as the
        // unit id.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);
        bannerContainer.addView(adView);


        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The banner width is the screen width in dp, for example 720 px at density 2.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        adView.loadAd(adRequestBuilder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed after the superclass
            // resume, so it runs only while the screen is in front.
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
