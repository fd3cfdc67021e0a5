/*
 * Shows one bike variant in three swipeable tabs (overview, specification and features), each a
 * fragment created here and added to a TitledPagerAdapter in that order. The variant and its
 * parent model arrive as intent extras, and the toolbar title combines both names. The variant's
 * details are fetched by id through ApiClient, using a BikeVariantHandler that receives this
 * activity. When offline, no request is sent and each fragment's requestSuccess and dataAvailable
 * flags are set false instead. An interstitial and a lifecycle-managed adaptive banner are also
 * shown.
 */
package com.garraria.easytofind.Rtomodule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.common.ApiClient;
import app.common.UrlBuilder;
import app.requests.CallbackListener;
import app.util.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModel;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariant;
import com.garraria.easytofind.adsworld.MyApplication;

import app.fenrenia.TitledPagerAdapter;
import ads.AdManager;
import fragments.FeaturesFragment;
import fragments.OverviewFragment;
import fragments.SpecificationFragment;
import handlers.BikeVariantHandler;
import util.AdViewHelper;

public class BikeVariantDetailsActivity extends AppCompatActivity {
    public TabLayout tabs;
    public ViewPager viewPager;
    /**
     * Variant from the "BIKE_VARIANT" extra; when null, the title falls back to the screen name
     * and id "0" is requested.
     */
    public BikeVariant variant;
    /**
     * The fragments are kept as fields so the offline branch below can set their flags after
     * creating them.
     */
    public OverviewFragment overviewFragment;
    public SpecificationFragment specificationFragment;
    public FeaturesFragment featuresFragment;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bike_variant_details);


        AdManager.showInterstitial(this);

        Intent intent = getIntent();
        variant = (BikeVariant) intent.getSerializableExtra("BIKE_VARIANT");
        BikeModel model = (BikeModel) intent.getSerializableExtra("BIKE_MODEL");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (variant != null) {
            TextView actionBarTitle = toolbar.findViewById(R.id.action_bar_title);
            // Title is the format_variant_name string filled with the model name, then the variant
            // name; the model extra is read only here.
            actionBarTitle.setText(getString(R.string.format_variant_name, model.getBikeModelName(), variant.getVariantName()));
        } else {
            TextView actionBarTitle = toolbar.findViewById(R.id.action_bar_title);
            actionBarTitle.setText(R.string.activity_bike_variant_details);
        }
        //increase the variant views count
        MyApplication.variantViews++;
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // Keeps the selected tab in step when the user swipes the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        //fragments initializing
        overviewFragment = new OverviewFragment();
        specificationFragment = new SpecificationFragment();
        featuresFragment = new FeaturesFragment();

        TitledPagerAdapter tpAdapter = new TitledPagerAdapter(getSupportFragmentManager());
        // The order of addPage calls sets the tab order: overview first, then specification, then
        // features.
        tpAdapter.addPage(overviewFragment, getString(R.string.tab_overview));
        tpAdapter.addPage(specificationFragment, getString(R.string.tab_specification));
        tpAdapter.addPage(featuresFragment, getString(R.string.tab_features));

        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(tpAdapter);
        // The adapter is set first, so the titles given to addPage appear on the linked tabs.
        tabs.setupWithViewPager(viewPager);

        AppUtils.styleTabs(this, tabs);

        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline: no request is made, and all six flags are cleared so each fragment starts
            // in the failed, no-data state.
            overviewFragment.requestSuccess = false;
            overviewFragment.dataAvailable = false;
            specificationFragment.requestSuccess = false;
            specificationFragment.dataAvailable = false;
            featuresFragment.requestSuccess = false;
            featuresFragment.dataAvailable = false;
        } else {
            //fetching the bike variant details
            ApiClient apiClient = ApiClient.getInstance();
            String variantId = variant != null ? String.valueOf(variant.getId()) : "0";
            BikeVariantHandler requestHandler = new BikeVariantHandler(this);
            // The id is appended after the query key, e.g. variant id 7 gives a URL ending
            // "bike_variant?variantId=7".
            String url = UrlBuilder.buildUrl("bike_variant?variantId=");
            apiClient.sendRequest(
                    this,
                    Request.Method.GET,
                    url + variantId,
                    "tag_bike_variant_details",
                    getString(R.string.loading),
                    new CallbackListener(requestHandler));
        }

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS",
                Context.MODE_PRIVATE);
        // Same preference key and fallback as the banner on the model screen.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);


        // Get the AdView-specific view width and use it to create the adaptive banner AdSize
        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Pixel width over density gives the width in dp, e.g. 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = AdViewHelper.buildAdRequest(adView, adaptiveSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroy the AdaptiveBanner when the Activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * We pause the AdaptiveBanner when the Activity is paused.
     */
    @Override
    public void onPause() {
        // Pause the AdaptiveBanner when the Activity is paused.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * We resume the AdaptiveBanner when the Activity is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdaptiveBanner when the Activity is resumed.
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and finishes the activity through
        // onBackPressed. Every path returns true, including the default one after calling super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                super.onOptionsItemSelected(item);
        }
        return true;
    }


}
