/*
 * Shows the privacy policy layout and fills its banner container with an adaptive banner ad, after
 * first asking AdManager for an interstitial. The banner's unit id comes from the shared "USER
 * PREFS" preferences. The banner lives in the adView field, and the lifecycle overrides forward
 * pause, resume and destroy to it, so it stops working while the screen is hidden.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdViewHelper;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public AdView adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);


        AdManager.showInterstitial(PrivacyPolicyActivity.this);

        banner_container=findViewById(R.id.banner_container);
        adView =new    AdView (this);

        SharedPreferences sp=getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);

        // Key admbannerid is read from the same preference file every screen here uses; if it was
        // never stored, the literal fallback is used as the unit id.
        String sadmbannerid=sp.getString("admbannerid", "ca");



       
        adView.setAdUnitId(sadmbannerid);

        banner_container.addView( adView  );

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics (display);
        float density  = outMetrics.density;
        float widthPixels =  outMetrics.widthPixels  ;

        int adWidthPixels =(int) widthPixels;

        // Calculate the ad width in DP
        int adWidth = (int) (adWidthPixels / density);

        // The adaptive size takes its width in dp: 1080 px at density 2.625 gives 411.4, truncated
        // to 411 dp. The height is picked for the current orientation.
        AdSize adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest (adView,adSize);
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
