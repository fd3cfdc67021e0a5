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

import g.j_2;

import app.ui.adapter.ExamSetAdapter;

import ads.AdManager;

import x3.f_2;
import x3.g_2;
import x3.i_2;

/**
 * Lists the exam sets through ExamSetAdapter, with interstitial, native and banner ads.
 */
public class QExamActivity extends j_2 {
    public RecyclerView recycler;
    public ExamSetAdapter adapter;
    public ImageView back;

    public i_2 adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_quiz);
        

        AdManager.showInterstitial(QExamActivity.this);


        // Must run after setContentView, since the three views it receives are looked up in that
        // layout and would be null before it.
        AdManager.showNativeAd(QExamActivity.this, findViewById(R.id.my_template), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        
        recycler = findViewById(R.id.recycler);
        back = findViewById(R.id.back);

        recycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        adapter = new ExamSetAdapter(this);
        recycler.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });


        banner_container=findViewById(R.id.banner_container);
        adView =new    i_2 (this);

        SharedPreferences sp=getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor et=sp.edit();

        // Falls back to "ca" when no banner id has been stored under this key.
        String sadmbannerid=sp.getString("admbannerid", "ca");



       
        adView.setAdUnitId(sadmbannerid);

        banner_container.addView( adView  );

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = m2.a_2.t (display);
        float density  = outMetrics.density;
        float widthPixels =  outMetrics.widthPixels  ;

        // Kept in whole pixels; divided by density below, e.g. 1080 px at density 2.625 gives 411
        // dp.
        int adWidthPixels =(int) widthPixels;

        // Calculate the ad width in DP
        int adWidth = (int) (adWidthPixels / density);

        g_2 adSize =  g_2.a(this,adWidth);

        f_2.a_2 adsRequest = m2.a_2.u (adView,adSize);
        f_2 adsRequesst = new f_2(adsRequest);

        adView.b(adsRequesst);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView  != null)
        {
            adView.a();
        }
    }
    @Override
    public void onPause()
    {
        // adView is paused before super.onPause, and resumed only after super.onResume.
        if (adView  != null)
        {
            adView.c();
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView  != null)
        {
            adView.d();
        }
    }
}
