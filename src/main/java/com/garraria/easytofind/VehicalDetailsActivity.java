/*
 * Shows a vehicle's name, engine, price and fuel, all passed in as string extras, on a plain
 * detail screen with its own back button. On creation it also shows an interstitial and a native
 * ad. It adds an adaptive banner whose unit id comes from shared preferences, and the banner is
 * paused, resumed and destroyed along with the activity.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import util.AdViewHelper;

public class VehicalDetailsActivity extends AppCompatActivity {
    public ImageView back;
    public TextView header;
    /**
     * Plain text views, filled once from the intent in onCreate and not updated afterwards.
     */
    public TextView model, engine, price, fuel;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehical_details);


        AdManager.showInterstitial(this);

        TemplateView templateView = findViewById(R.id.my_template);
        ImageView templatebannerimg = findViewById(R.id.bannerimg);
        FrameLayout frameLayout = findViewById(R.id.framcustom);

        AdManager.showNativeAd(this, templateView, templatebannerimg, frameLayout);

        back = findViewById(R.id.back);
        model = findViewById(R.id.modeltxt);
        engine = findViewById(R.id.engintxt);
        fuel = findViewById(R.id.fueltxt);
        price = findViewById(R.id.pricetxt);
        header = findViewById(R.id.headertxt);

        Intent intent = getIntent();
        // Extras are read by the keys "vname", "vengine", "vprice" and "vfuel"; a missing one
        // gives null, and its text view then shows empty text.
        String vname = intent.getStringExtra("vname");
        String vengine = intent.getStringExtra("vengine");
        String vprice = intent.getStringExtra("vprice");
        String vfuel = intent.getStringExtra("vfuel");
        // The name fills both the header and the model field.
        header.setText(vname);
        model.setText(vname);
        engine.setText(vengine);
        price.setText(vprice);
        fuel.setText(vfuel);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This class does not override onBackPressed, so the default back handling runs
                // and closes the screen.
                onBackPressed();
            }
        });


        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS",
                Context.MODE_PRIVATE);
        // Unit id comes from the "admbannerid" preference key, falling back to a fixed default
        // when unset.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);


        // Get the AdView-specific view width and use it to create the adaptive banner AdSize
        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // The cast truncates, e.g. 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = AdViewHelper.buildAdRequest(adView, adaptiveSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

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

}
