/*
 * Lists the exam sets through ExamSetAdapter in a vertical RecyclerView and surrounds them with
 * ads. On entry it requests an interstitial, places a native ad in three template views, and loads
 * an adaptive bottom banner. The back image simply routes to the normal back behaviour. The banner
 * AdView is kept in a field so the lifecycle callbacks can pause it before the activity pauses,
 * resume it after it resumes, and destroy it when the activity goes.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapter.ExamSetAdapter;

import ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QExamActivity extends AppCompatActivity {
    public RecyclerView recycler;
    public ExamSetAdapter adapter;
    public ImageView back;

    public AdView adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_quiz);
        

        AdManager.showInterstitial(QExamActivity.this);


        // Called after setContentView because the three views it receives are looked up in this
        // layout; before that, findViewById would return null.
        AdManager.showNativeAd(QExamActivity.this, findViewById(R.id.my_template), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        
        recycler = findViewById(R.id.recycler);
        back = findViewById(R.id.back);

        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nothing but the context is handed to the adapter, so this screen supplies no exam-set
        // data of its own.
        adapter = new ExamSetAdapter(this);
        recycler.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });


        banner_container=findViewById(R.id.banner_container);
        adView =new    AdView (this);

        SharedPreferences sp=getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);

        String sadmbannerid=sp.getString("admbannerid", "ca");



       
        adView.setAdUnitId(sadmbannerid);

        banner_container.addView( adView  );

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = util.AdViewHelper.getDisplayMetrics (display);
        float density  = outMetrics.density;
        float widthPixels =  outMetrics.widthPixels  ;

        int adWidthPixels =(int) widthPixels;

        // Calculate the ad width in DP
        int adWidth = (int) (adWidthPixels / density);

        // Width in dp is pixels over density, truncated: 720 px at density 2.0 gives 360 dp.
        AdSize adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        AdRequest.Builder adRequestBuilder = util.AdViewHelper.buildAdRequest (adView,adSize);
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView  != null)
        {
            adView.destroy();
        }
    }
    @Override
    public void onPause()
    {
        // The ad is paused before super.onPause so it stops while the activity is still fully
        // active.
        if (adView  != null)
        {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView  != null)
        {
            adView.resume();
        }
    }
}
