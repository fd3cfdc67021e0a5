/*
 * Shows the outcome of a ten-question quiz: the right count arrives as the "right" intent extra
 * and the wrong count is derived from it. Restart opens a new quiz screen and finishes this one,
 * while back follows the default back behaviour. Around this it requests an interstitial and fills
 * a native ad into three template views. It also loads an adaptive banner whose unit id is read
 * from the shared preferences, and the banner is paused, resumed and destroyed alongside the
 * activity.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QresultActivity extends AppCompatActivity {
    public TextView wrongans,rightans;
    public ImageView restart;
    public ImageView back;

    public AdView adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qresult);


        AdManager.showInterstitial(QresultActivity.this);


        AdManager.showNativeAd(QresultActivity.this, findViewById(R.id.my_template), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        
        restart = findViewById(R.id.restart);
        back = findViewById(R.id.back);
        wrongans = findViewById(R.id.wrongans);
        rightans = findViewById(R.id.rightans);


        // A missing extra falls back to 0, which shows 0 right and 10 wrong.
        int right = getIntent().getIntExtra("right",0);
        // Wrong is 10 minus right because the quiz screen takes ten questions; for right = 7 this
        // shows 3. Concatenating with an empty string turns the int into text, so setText does not
        // treat it as a string resource id.
        wrongans.setText(""+(10-right));
        rightans.setText(""+right);

        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QresultActivity.this, QuizexamActivity.class);
                startActivity(intent);
                // Finishing removes this result from the back stack, so back from the new quiz
                // does not return to the old score.
                finish();
            }
        });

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

        // The same px-to-dp truncation as the other screens sizes the adaptive banner to the full
        // screen width.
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
