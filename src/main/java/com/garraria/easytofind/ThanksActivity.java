/*
 * Shows a closing screen with an interstitial, a native ad and an adaptive banner. One button ends
 * every activity in the task's affinity, and another returns to the start screen. Two image views
 * each open the same page in a Custom Tab pinned to a single browser package. The back key is
 * swallowed, so only these buttons lead away. The banner follows the same pause, resume and
 * destroy lifecycle as the other screens.
 */
package com.garraria.easytofind;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import androidx.core.content.ContextCompat;

import util.AdViewHelper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ThanksActivity extends AppCompatActivity {
    /**
     * Bound in onCreate. They act as the exit and return-to-start buttons.
     */
    public LinearLayout yesLayout,closeLayout;

    public AdView adView;
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        AdManager.showInterstitial(ThanksActivity.this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerImageView = findViewById(R.id.bannerimg);
        FrameLayout nativeAdContainer = findViewById(R.id.framcustom);

        AdManager.showNativeAd(ThanksActivity.this,templateView,bannerImageView,nativeAdContainer);

        yesLayout = findViewById(R.id.yesll);
        closeLayout = findViewById(R.id.closell);

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it that shares its
                // affinity, so the app leaves the screen entirely.
                finishAffinity();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new StartActivity and finishes this one so it does not stay in the back
                // stack. Back is disabled here, so this is the only in-app way to return.
                Intent intent = new Intent(ThanksActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.imggif1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    // Putting the session key with a null binder marks the intent as a Custom Tabs
                    // request even without a bound session.
                    b.putBinder("android.support.customtabs.extra.SESSION",null);
                    intent.putExtras(b);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(ThanksActivity.this,R.color.black));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent =new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(intent);
                    // Pinning the package means that if that browser is missing, launchUrl throws.
                    // The exception is caught and only logged, so the tap does nothing.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(ThanksActivity.this, Uri.parse("http://YOUR_PUBLISHER_ID.win.qureka.com/"));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Same launch as the first image. Both views open the same page with the same extras.
        findViewById(R.id.imggif2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    b.putBinder("android.support.customtabs.extra.SESSION",null);
                    intent.putExtras(b);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(ThanksActivity.this,R.color.black));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent =new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(intent);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(ThanksActivity.this, Uri.parse("http://YOUR_PUBLISHER_ID.win.qureka.com/"));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // If no banner id has been stored in preferences yet, the fallback "ca" is used as the
        // unit id.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);

        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The banner width is the screen width in dp, for example 1440 px at density 3.5 gives
        // 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        adView.loadAd(adRequestBuilder.build());
    }
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume, so it runs only while the screen is in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
