/*
 * Shows the details of one RTO office, passed in the intent as a serializable RtoDetails under
 * "RTO_DETAILS_OBJ". Each text view is filled only when its field is non-empty; otherwise it keeps
 * its layout text. Tapping the address or the map button starts a map search for the shown
 * address, and the site button opens the stored website. onCreate also shows an interstitial and a
 * native ad and loads an adaptive banner. The lifecycle methods pause, resume and destroy that
 * banner's AdView along with the activity.
 */
package com.garraria.easytofind;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import f7.RtoDetails;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RTODetailActivity extends AppCompatActivity {

    /**
     * Filled from details in onCreate. Each one keeps its layout text when the matching field is
     * empty.
     */
    public TextView cityText;
    public TextView stateText;
    public TextView districtText;
    public TextView codeText;
    public TextView addressText;
    public TextView pincodeText;
    public TextView phoneText;
    public TextView websiteText;
    /**
     * Set from the intent extra in onCreate. The site button's listener reads details.website from
     * it later.
     */
    public RtoDetails details;
    public ImageView backButton;
    public Button mapButton;
    public Button siteButton;
    /**
     * The same object as this, used as the Context inside the anonymous listeners.
     */
    public Activity activity;
    /**
     * Starts empty and is set only in the non-empty address branch, so the pincode view is filled
     * only in that case.
     */
    public String pincode="";
    public FrameLayout bannerContainer;
    /**
     * Created at the end of onCreate. The lifecycle methods null-check it before pausing, resuming
     * or destroying it.
     */
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Sends back through the dispatcher, which runs any registered callback and otherwise does
        // the default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_t_o_detail);
        // Ads are requested first. The native ad gets the template, image and frame views from
        // this layout.
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, (TemplateView) findViewById(R.id.my_template), (ImageView) findViewById(R.id.bannerimg), (FrameLayout) findViewById(R.id.framcustom));

        activity=this;
        // Sets the enter and exit animations for the transition into this screen.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        cityText=(TextView)findViewById(R.id.txtCityName);
        stateText=(TextView)findViewById(R.id.tvStateName);
        districtText=(TextView)findViewById(R.id.tvDistractName);
        codeText=(TextView)findViewById(R.id.tvRtoCode);
        addressText=(TextView)findViewById(R.id.tvRtoAddress);
        pincodeText=(TextView)findViewById(R.id.tvPincode);
        phoneText=(TextView)findViewById(R.id.tvPhoneNo);
        websiteText=(TextView)findViewById(R.id.tvRtoWebsite);
        backButton = (ImageView) findViewById(R.id.backbutton);
        mapButton = (Button) findViewById(R.id.gotomap);
        siteButton= (Button) findViewById(R.id.gotosite);

        Intent intent=getIntent();
        if (intent!=null){
            details= (RtoDetails) intent.getSerializableExtra("RTO_DETAILS_OBJ");
            // equalsIgnoreCase against "" works here only as an emptiness test; case plays no
            // part.
            if (!details.district.equalsIgnoreCase(""))
            {
                // The city view shows the district, the same value the district view gets below.
                cityText.setText(details.district);
            }
            if (!details.state.equalsIgnoreCase(""))
            {
                stateText.setText(details.state);
            }
            if (!details.district.equalsIgnoreCase(""))
            {
                districtText.setText(details.district);
            }
            if (!details.code.equalsIgnoreCase(""))
            {
                codeText.setText(details.code);
            }

            if (!details.address.equalsIgnoreCase(""))
            {
                if (details.address.length()>0) {
                    // the last six characters of the address are taken as the pincode
                    pincode = details.address.substring(details.address.length() - 6);
                    // The whole address is underlined, so it reads as a tappable link to the map.
                    SpannableString mySpannableString = new SpannableString(details.address);
                    mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
                    addressText.setText(mySpannableString);
                }
            }
            // pincode is still "" unless the address branch above ran.
            if (!pincode.equalsIgnoreCase(""))
            {
                pincodeText.setText(pincode);
            }
            if (!details.phone.equalsIgnoreCase(""))
            {
                phoneText.setText(details.phone);
            }
            if (!details.website.equalsIgnoreCase(""))
            {
                websiteText.setText(details.website);
                Log.e("getwebsite",""+details.website);
                // A non-empty website is coloured blue to mark it as a link; the site button opens
                // the same value.
                websiteText.setTextColor(ContextCompat.getColor(activity,R.color.blue));
            }

        }


        // The address text and the map button start the same geo: query, built from the text now
        // shown. The 0,0 centre with q= asks the map app to search for the address. With no map
        // app, the same search opens as a web page. ActivityNotFoundException must be caught
        // before Exception because it is a subclass of it.
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For example, the address text "MG Road Pune" gives the URI geo:0,0?q=MG Road
                    // Pune.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+addressText.getText().toString())));
                }catch (ActivityNotFoundException exception)
                {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + addressText.getText().toString())));
                }catch (Exception   e){
                    // Any other failure is only printed, so the tap has no visible effect.
                    e.printStackTrace();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the back icon and the system back key behave the
                // same.
                onBackPressed();
            }
        });

        siteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The website string is parsed exactly as stored, with no scheme added. When no app
                // can open it (an empty or scheme-less value), the error message shows instead.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(details.website));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(activity, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Identical to the address tap, so both controls lead to the same search.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+addressText.getText().toString())));
                }catch (ActivityNotFoundException exception)
                {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + addressText.getText().toString())));
                }catch (Exception   e){
                    e.printStackTrace();
                }
            }
        });

        // The ad unit id comes from "USER PREFS" under "admbannerid", with "ca" when the key is
        // missing. The width is converted to dp. For example, 1080 px at density 2.75 gives 392
        // after the int cast. That width is passed with this activity to
        // AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize.
        bannerContainer =findViewById(R.id.banner_container);
        // The AdView is created in code and placed in banner_container.
        // AdViewHelper.buildAdRequest then receives it together with the computed adaptive size.
        this.adView = new AdView(this);
        SharedPreferences userPrefs = this.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        adView.setAdUnitId(userPrefs.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int adWidth = (int) (widthPixels / density);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(this.adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = adRequestBuilder.build();
        // Loading starts here. From then on onPause, onResume and onDestroy forward to this
        // AdView.
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // The banner is released after the activity's own teardown.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, the reverse of onResume, which resumes
        // it after the superclass call.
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
