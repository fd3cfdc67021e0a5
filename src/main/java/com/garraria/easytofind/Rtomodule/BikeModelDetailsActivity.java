/*
 * Shows one bike model's detail screen. It reads the BikeModel and BikeBrand passed in the
 * launching intent, sets the toolbar title, and sets up a horizontal colour list and a vertical
 * variant list. It then fetches the model's details by id through ApiClient, using a
 * BikeModelHandler that receives this activity. With no network, no request is sent and
 * updateViewState shows the offline message instead. Clicking a variant row calls openVariant,
 * which starts BikeVariantDetailsActivity with that variant and this model; an interstitial, a
 * native ad and an adaptive banner tied to the lifecycle are shown too.
 */
package com.garraria.easytofind.Rtomodule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ApiClient;
import app.common.UrlBuilder;
import app.requests.CallbackListener;
import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.synnapps.carouselview.CarouselView;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeBrand;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModel;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariant;
import com.garraria.easytofind.adsworld.MyApplication;

import app.fenrenia.BikeItemClickListener;
import app.fenrenia.BikeListAdapter;
import ads.AdManager;
import handlers.BikeModelHandler;
import util.AdViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BikeModelDetailsActivity extends AppCompatActivity implements BikeItemClickListener {
    public TextView brandNameText;
    public TextView priceText;
    public TextView bs6Text;
    public TextView discontinuedText;
    public CarouselView imagesCarousel;
    public RecyclerView colorList;
    public BikeListAdapter colorAdapter;
    public RecyclerView variantList;
    /**
     * Variants read by openVariant; starts empty and is looked up by the row index the variant
     * adapter passes back.
     */
    public List<BikeVariant> variants = new ArrayList<>();
    public BikeListAdapter variantAdapter;
    public View emptyLayout;
    public TextView noResultText;
    public LinearLayout contentLayout;
    public CardView colorsCard;
    public CardView variantsCard;
    /**
     * Model from the "BIKE_MODEL" extra. It may be null, in which case the title falls back to the
     * screen name and id "0" is requested.
     */
    public BikeModel model;

    public static final int DEFAULT_INDEX = 0;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bike_model_details);
        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView templatebannerimg = findViewById(R.id.bannerimg);
        FrameLayout frameLayout = findViewById(R.id.framcustom);

        AdManager.showNativeAd(this, templateView, templatebannerimg, frameLayout);

        //getting intent data
        Intent intent = getIntent();
        // Extras are read by key, and a missing extra yields null; only the model's null case is
        // handled below.
        model = (BikeModel) intent.getSerializableExtra("BIKE_MODEL");
        BikeBrand brand = (BikeBrand) intent.getSerializableExtra("BIKE_BRAND");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TextView actionBarTitle = toolbar.findViewById(R.id.action_bar_title);
        if(model != null){
            actionBarTitle.setText(model.getBikeModelName());
        }
        else{
            actionBarTitle.setText(R.string.activity_bike_model_details);
        }
        //model views count
        MyApplication.modelViews++;
        //getting view contents
        emptyLayout = findViewById(R.id.emptyLayout);
        noResultText = findViewById(R.id.noResultTv);
        contentLayout = findViewById(R.id.contentLayout);
        imagesCarousel = findViewById(R.id.bikeImagesCarousel);
        bs6Text = findViewById(R.id.txvBS6);
        discontinuedText = findViewById(R.id.txvDiscontinued);
        brandNameText = findViewById(R.id.txvBrandName);
        priceText = findViewById(R.id.txvModelPrice);
        colorsCard = findViewById(R.id.cvColors);
        variantsCard = findViewById(R.id.cvVariants);
        //for colors list
        colorList = findViewById(R.id.recyclerViewColorList);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Colour rows get a null listener, so only variant rows, built with this activity as
        // listener, call back into openVariant.
        colorAdapter = new BikeListAdapter(this, "BIKE_COLORS", null);
        colorList.setAdapter(colorAdapter);
        //for variants list
        variantList = findViewById(R.id.recyclerViewVariantList);
        variantList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Lets the variant list scroll along with its parent instead of scrolling on its own.
        variantList.setNestedScrollingEnabled(false);
        variantAdapter = new BikeListAdapter(this, "BIKE_VARIANTS", this);
        variantList.setAdapter(variantAdapter);
        //fetching the data
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline: no request is sent, the empty layout shows the no-network text and the
            // content stays hidden.
            updateViewState(false, false, getString(R.string.no_network_message));
        } else {
            ApiClient apiClient = ApiClient.getInstance();
            // The id is appended after the query key, e.g. model id 42 gives a URL ending
            // "bike_model?modelId=42".
            String modelId = model != null ? String.valueOf(model.getId()) : "0";
            BikeModelHandler requestHandler = new BikeModelHandler(this);
            String url = UrlBuilder.buildUrl("bike_model?modelId=");
            apiClient.sendRequest(
                    this,
                    Request.Method.GET,
                    url + modelId,
                    "tag_bike_model_details",
                    getString(R.string.loading),
                    new CallbackListener(requestHandler));
        }

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS",
                Context.MODE_PRIVATE);
        // Banner unit id is kept in shared preferences under "admbannerid", with a fixed fallback
        // when the key was never written.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);


        // Get the AdView-specific view width and use it to create the adaptive banner AdSize
        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive size, e.g. 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = AdViewHelper.buildAdRequest(adView, adaptiveSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity and returns to whichever screen started it.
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
    public void openVariant(int index) {
        // Skips the click when the list is empty or that slot is null; the index itself comes from
        // the adapter.
        if (variants != null && variants.size() > 0 && variants.get(index) != null) {

            Bundle params = new Bundle();
            params.putString("BIKE", "BIKE_VARIANT " + variants.get(index).getVariantName());
            params.putString("content_type", "BIKE_VARIANT");

            Intent intent = new Intent(this, BikeVariantDetailsActivity.class);
            // These keys must match what BikeVariantDetailsActivity reads: "BIKE_VARIANT" and
            // "BIKE_MODEL".
            intent.putExtra("BIKE_VARIANT", variants.get(index));
            intent.putExtra("BIKE_MODEL", model);
            startActivity(intent);
        }
    }

    /**
     * Sets the message and switches between the empty layout and the content from two flags.
     * (false, any) shows errorMsg with the empty layout; (true, false) shows the no-result text
     * with the empty layout; (true, true) hides the empty layout and shows the content. The two
     * layouts' visibilities are always opposite.
     */
    public final void updateViewState(boolean requestSuccess, boolean dataAvailable, String errorMsg) {
        if (!requestSuccess) {
            noResultText.setText(errorMsg);
        } else {
            noResultText.setText(getString(R.string.no_result_found));
        }
        if (requestSuccess && dataAvailable) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (requestSuccess && dataAvailable) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }
}
