package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import g.j_2;

import ads.AdManager;

import x3.f_2;
import x3.g_2;
import x3.i_2;

/**
 * Privacy policy screen: it shows an interstitial, then a banner sized to the display width.
 */
public class PrivacyPolicyActivity extends j_2 {

    public i_2 adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);


        AdManager.showInterstitial(PrivacyPolicyActivity.this);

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
        // adView is paused before super.onPause; onResume uses the reverse order and resumes it
        // only after super.onResume.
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
