/*
 * Shows a three-column grid of car or bike brand logos with names. It picks the car set or the
 * bike set from the static flag MainActivity.isCarInfo at creation and hands the matching logo and
 * name arrays to a TrafficSignAdapter. The header text follows the same flag. It also shows the
 * usual interstitial, a native ad and a lifecycle-managed adaptive banner.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ui.adapter.TrafficSignAdapter;
import util.AdViewHelper;

public class vehicalinfoActivity extends AppCompatActivity {
    public TrafficSignAdapter brandAdapter;
    public RecyclerView brandRecyclerView;
    public ImageView back;
    public TextView header;
    public FrameLayout bannerContainer;
    public AdView adView;

    /**
     * Names pair by index with carLogos: entry i of one describes entry i of the other, so adding
     * or reordering in only one array mismatches logos and names. Both hold nine entries.
     */
    public static String[] carBrandNames = {
            "Audi",
            "Bugatti",
            "BMW",
            "Ferrari",
            "Honda",
            "Lamborghini",
            "Mercedes",
            "ToYota",
            "Volkswagen"
    };

    /**
     * Pairs by index with bikeLogos in the same way; both hold nine entries.
     */
    public static String[] bikeBrandNames = {
            "Bajaj",
            "Hero",
            "TVS",
            "Royal Enfield",
            "Honda",
            "Yamaha",
            "KTM",
            "Suzuki",
            "Mahindra"
    };

    /**
     * Drawable ids in the same order as carBrandNames.
     */
    public int[] carLogos = {
            R.drawable.audi,
            R.drawable.bugati,
            R.drawable.bmw,
            R.drawable.farari,
            R.drawable.honda,
            R.drawable.lamborgini,
            R.drawable.marcedes,
            R.drawable.toyoto,
            R.drawable.wakls
    };

    /**
     * Drawable ids in the same order as bikeBrandNames; Honda reuses the same drawable as in the
     * car set.
     */
    public int[] bikeLogos = {
            R.drawable.bajaj,
            R.drawable.hero,
            R.drawable.tvs,
            R.drawable.royal,
            R.drawable.honda,
            R.drawable.yamaha,
            R.drawable.ktm,
            R.drawable.sujuki,
            R.drawable.mahaindra
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicalinfo);


        AdManager.showInterstitial(this);

        TemplateView templateView = findViewById(R.id.my_template);
        ImageView templatebannerimg = findViewById(R.id.bannerimg);
        FrameLayout frameLayout = findViewById(R.id.framcustom);

        AdManager.showNativeAd(this, templateView, templatebannerimg, frameLayout);

        brandRecyclerView = findViewById(R.id.recycler);
        header = findViewById(R.id.headertxt);

        back = findViewById(R.id.back);

        // Three columns, so nine brands fill exactly three rows.
        brandRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The flag is read once, here; changing it later does not rebuild this grid or its header.
        if (MainActivity.isCarInfo) {
            header.setText("Car RTO Information");
            brandAdapter = new TrafficSignAdapter(this, carLogos, carBrandNames);
        } else {
            header.setText("Bike RTO Information");
            brandAdapter = new TrafficSignAdapter(this, bikeLogos, bikeBrandNames);
        }
        brandRecyclerView.setAdapter(brandAdapter);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This class does not override onBackPressed, so the default back handling runs.
                onBackPressed();
            }
        });


        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS",
                Context.MODE_PRIVATE);
        // Same "admbannerid" preference key and fixed fallback as the other screens' banners.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);


        // Get the AdView-specific view width and use it to create the adaptive banner AdSize
        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Pixel width over density, truncated, gives the dp width, e.g. 1080 px at density 3.0
        // gives 360.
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
