/*
 * Shows the numbers between the "start" and "end" extras in a four-column grid, keeping only those
 * that divide evenly by the "rcount" extra. It also shows the same interstitial, native and banner
 * ads as the home screen. The list is built once in onCreate and handed to StringListAdapter.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.adapter.StringListAdapter;
import ads.AdManager;
import util.AdViewHelper;

import java.util.ArrayList;
import java.util.List;

public class Numberactivity extends AppCompatActivity {
    public RecyclerView recycler;
    public StringListAdapter numberAdapter;
    /**
     * Filled once in onCreate with the numbers as decimal strings, then given to the adapter.
     */
    public List<String> strList=new ArrayList<>();
    /**
     * Sends the back press to the dispatcher. The back image in the layout calls this method as
     * well.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }
    public ImageView back;


    public FrameLayout bannerContainer;


    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numberactivity);

        AdManager.showInterstitial(Numberactivity.this);
        TemplateView template =  findViewById(R.id.my_template);

        ImageView bannerimg=(ImageView)findViewById(R.id.bannerimg);
        FrameLayout framcustom=(FrameLayout)findViewById(R.id.framcustom);

        AdManager.showNativeAd(Numberactivity.this,template,bannerimg,framcustom);

        recycler=(RecyclerView)findViewById(R.id.recycler);
        back=(ImageView)findViewById(R.id.back);
        // Four numbers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(gridLayoutManager);


        // If an extra is missing, its default is used: 1000 for start, 9999 for end and 1 for the
        // count.
        int start=getIntent().getIntExtra("start",1000);
        int end=getIntent().getIntExtra("end",9999);
        int rcount=getIntent().getIntExtra("rcount",1);
        // No repeat count chosen yet: fall back to the default of 1
        if (rcount < 1)
            rcount = 1;
        // The guard above keeps rcount at 1 or more, so the modulo never divides by zero. The loop
        // stops before end minus rcount. For example, start 1000, end 1010 and rcount 3 run i from
        // 1000 to 1006 and keep 1002 and 1005. If start is not below end minus rcount, the list
        // stays empty.
        for (int i=start;i<(end-rcount);i++){
            if(i%rcount==0)
                strList.add(""+i);
        }
        numberAdapter=new StringListAdapter(this,strList);
        recycler.setAdapter(numberAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Banner setup is the same as on the home screen: the unit id comes from "admbannerid",
        // and the width is the screen width in dp.
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        // Adaptive banner width in dp
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        AdRequest adRequest = AdViewHelper.buildAdRequest(adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Numberactivity.this, (int) (metrics.widthPixels / metrics.density))).build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume. The null
        // checks cover an onCreate that did not reach the banner.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
