/*
 * Shows the details of one vehicle-registration service, chosen by the "pos" intent extra. That
 * index reads the header, three text sections and up to four form links from parallel arrays. The
 * first link view always stays visible, and the other three are hidden when their entry is blank.
 * Tapping a link opens its current text as a URL with ACTION_VIEW. The screen also loads an
 * interstitial, a native ad and a banner sized to the screen width.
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
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import util.AdViewHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class UsefullinksActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView abouttxt, guidetxt, documentxt, headertxt;
    public TextView link1, link2, link3, link4;
    /**
     * There are seven titles, and every per-service array built in onCreate must have the same
     * length and order, since one index reads them all.
     */
    public String[] title = {"NOC", "Reassignment", "Certificate issues", "HP Endorsement", "Renewal RC"
            , "Address Change", "Duplicate RC"};
    /**
     * Index taken from the "pos" extra, valid from 0 to 6.
     */
    public int position;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefullinks);
        AdManager.showInterstitial(UsefullinksActivity.this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerImageView = findViewById(R.id.bannerimg);
        FrameLayout nativeAdContainer = findViewById(R.id.framcustom);

        AdManager.showNativeAd(UsefullinksActivity.this, templateView, bannerImageView, nativeAdContainer);
        backButton = (ImageView) findViewById(R.id.back);
        abouttxt = (TextView) findViewById(R.id.abouttxt);
        guidetxt = (TextView) findViewById(R.id.guidetxt);
        documentxt = (TextView) findViewById(R.id.doumentxt);
        headertxt = (TextView) findViewById(R.id.headertxt);
        link1 = findViewById(R.id.linktxt1);
        link2 = findViewById(R.id.linktxt2);
        link3 = findViewById(R.id.linktxt3);
        link4 = findViewById(R.id.linktxt4);
        // Primary form link for each service, listed in the same order as title. Every entry is
        // filled, so the first link view always gets a URL.
        final String[] links = {
                "https://vahan.nic.in/nrservices/forms/form20.pdf",
                "https://vahan.nic.in/nrservices/forms/form27.pdf",
                "https://vahan.nic.in/nrservices/forms/form28.pdf",
                "https://vahan.nic.in/nrservices/forms/form34.pdf",
                "https://vahan.nic.in/nrservices/forms/form60.pdf",
                "https://vahan.nic.in/nrservices/forms/form33.pdf",
                "https://vahan.nic.in/nrservices/forms/form20.pdf",


        };

        // Second, third and fourth link arrays. A blank entry means that link view is hidden for
        // that service.
        final String[] sublinks1 = {
                "https://vahan.nic.in/nrservices/forms/form34.pdf",
                "https://vahan.nic.in/nrservices/forms/form28.pdf",
                "https://vahan.nic.in/nrservices/forms/form60.pdf",
                "",
                "",
                "",
                "https://vahan.nic.in/nrservices/forms/form60.pdf",

                };
        final String[] sublinks2 = {
                "https://vahan.nic.in/nrservices/forms/form60.pdf",
                "https://vahan.nic.in/nrservices/forms/form20.pdf",
                "",
                "",
                "",
                "",
                "",


        };
        final String[] sublinks3 = {
                "",
                "https://vahan.nic.in/nrservices/forms/form20.pdf",
                "",
                "",
                "",
                "",
                "",


        };
        // Section texts come from string resources, one per service, in title order.
        final String[] about = {getResources().getString(R.string.noc_text1),
                getResources().getString(R.string.resassign_text1),
                getResources().getString(R.string.vehicle_reg_text1),
                getResources().getString(R.string.hp_endorsement_text1),
                getResources().getString(R.string.rc_renew_text1),
                getResources().getString(R.string.address_change_text1),
                getResources().getString(R.string.duplicate_rc_text1),


        };
        final String[] guide = {getResources().getString(R.string.noc_text2),
                getResources().getString(R.string.reassign_text2),
                getResources().getString(R.string.vehicle_reg_text2),
                getResources().getString(R.string.hp_endorsement_text2),
                getResources().getString(R.string.rc_renew_text2),
                getResources().getString(R.string.address_change_text2),
                getResources().getString(R.string.duplicate_rc_text2),

        };
        final String[] docu = {getResources().getString(R.string.noc_text3),
                getResources().getString(R.string.reassign_text3),
                getResources().getString(R.string.vehicle_reg_text3),
                getResources().getString(R.string.hp_endorsement_text3),
                getResources().getString(R.string.rc_renew_text3),
                getResources().getString(R.string.address_change_text3),
                getResources().getString(R.string.duplicate_rc_text3),

        };

        // A missing extra falls back to 0, the first service. A value outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException on the next line.
        position = getIntent().getIntExtra("pos", 0);
        headertxt.setText(title[position]);
        abouttxt.setText(about[position]);
        guidetxt.setText(guide[position]);
        documentxt.setText(docu[position]);
        // The length check skips text shorter than two characters. In that case link1 keeps the
        // text from its layout, but it is never hidden.
        if (links[position].length() > 1) {
            link1.setText(links[position]);
        }
        // For example, pos 1 shows all four links, pos 0 shows three, pos 2 and 6 show two, and
        // pos 3 to 5 show only the first.
        if (sublinks1[position].length() > 1) {
            link2.setVisibility(View.VISIBLE);
            link2.setText(sublinks1[position]);
        } else {
            link2.setVisibility(View.GONE);
        }
        if (sublinks2[position].length() > 1) {
            link3.setVisibility(View.VISIBLE);
            link3.setText(sublinks2[position]);
        } else {
            link3.setVisibility(View.GONE);
        }
        if (sublinks3[position].length() > 1) {
            link4.setVisibility(View.VISIBLE);
            link4.setText(sublinks3[position]);

        } else {
            link4.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each link handler reads its view's text at click time, so it opens whatever the screen
        // shows.
        link1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link1.getText().toString()));
                // No fallback is set up here; opening depends on an installed app that can handle
                // the URL.
                startActivity(intent);
            }
        });

        link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link2.getText().toString()));
                startActivity(intent);
            }
        });
        link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link3.getText().toString()));
                startActivity(intent);
            }
        });
        link4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link4.getText().toString()));
                startActivity(intent);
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
        // Screen width in pixels is divided by density to get dp, for example 1080 / 3.0 = 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        // AdViewHelper turns the view and computed size into a request builder, which is built and
        // loaded on the next line.
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        adView.loadAd(adRequestBuilder.build());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner after the superclass teardown. The null check covers an activity
        // destroyed before the banner was created.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed after the superclass
            // resume, so it runs only while the screen is in front.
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
