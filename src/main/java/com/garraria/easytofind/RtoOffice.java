/*
 * Reads every RTO office from the asset office.json into officeList and shows them in a vertical
 * RecyclerView through RtoAdapter. Each edit of the search text filters the list by district or
 * state. The search icon and closeSearch swap the title and search headers with animations, and
 * searchOpen records which header is showing. The back key uses that flag to close an open search
 * before leaving. When MainActivity.isStateSearch is set, the list is filtered once by the "state"
 * extra and the flag is cleared. The activity also shows interstitial, native and banner ads and
 * keeps the banner in step with its lifecycle.
 */
package com.garraria.easytofind;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import app.ui.adapter.RtoAdapter;

import f7.RtoDetails;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's officeListener in onCreate.
 */
public class RtoOffice extends AppCompatActivity implements RtoAdapter.OfficeListener {

    public Activity activity;
    public LinearLayout titleHeader, searchHeader;
    public RecyclerView stateList;
    /**
     * The full list read from office.json. Filtering builds new lists and leaves this one as it
     * is.
     */
    public ArrayList<RtoDetails> officeList;
    /**
     * Created only when at least one office was read; it stays null otherwise.
     */
    public RtoAdapter adapter;
    public RelativeLayout closeLayout, animationLayout;
    public EditText searchEdit;
    public ImageView backImage, searchImage;
    /**
     * True while the search header is showing. The search icon sets it and closeSearch clears it.
     */
    public boolean searchOpen=false;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Back first closes an open search. Only with no search open does it fall through to
        // the back dispatcher.
        if (searchOpen)
        {
            closeSearch();
        }
        else
        {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_office);
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, (TemplateView) findViewById(R.id.my_template), (ImageView) findViewById(R.id.bannerimg), (FrameLayout) findViewById(R.id.framcustom));
        activity=this;

        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        titleHeader= (LinearLayout) findViewById(R.id.llTitleHeader);
        searchHeader= (LinearLayout) findViewById(R.id.llSearchHeader);
        closeLayout= (RelativeLayout) findViewById(R.id.rlClose);
        animationLayout= (RelativeLayout) findViewById(R.id.rlanimation);
        searchEdit= (EditText) findViewById(R.id.editSearch);
        backImage= (ImageView) findViewById(R.id.backbutton);
        searchImage= (ImageView) findViewById(R.id.ibtnSearch);
        stateList= (RecyclerView) findViewById(R.id.rvStateList);
        // Tells RecyclerView that its own size does not change with the adapter's contents.
        stateList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        stateList.setLayoutManager(layoutManager);
        stateList.setItemAnimator(new DefaultItemAnimator());

        backImage.setOnClickListener(clickListener);
        searchImage.setOnClickListener(clickListener);
        closeLayout.setOnClickListener(clickListener);

        officeList=new ArrayList<>();
        // Every edit reruns the filter, including the setText("") calls made when search opens or
        // closes. Empty text matches every office, so those calls restore the full list.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterOffices(editable.toString());
            }
        });
        String json = null;
        try {
            // available() is taken as the asset's full length, and a single read fills the buffer.
            InputStream is = getAssets().open("office.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decoded as UTF-8 into the JSON text parsed below. On an IOException, json stays
            // null.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();

        }

        try {

            // getString throws when address, code, district, phone, state or website is missing.
            // The catch sits outside the loop, so a bad entry ends the loop and keeps the offices
            // added before it.
            JSONArray offices = new JSONArray(json);
            for (int i = 0; i < offices.length(); i++) {
                JSONObject office = offices.getJSONObject(i);


                Log.e("Name",""+office.getString("district"));
                // The constructor takes address, code, district, phone, state, website and myState
                // in that order. optString gives "" for a missing myState, and then the literal
                // "mysyate1" is passed instead.
                RtoDetails rtoDetails = new RtoDetails(office.getString("address"),
                        office.getString("code"), office.getString("district"), office.getString("phone"),
                        office.getString("state"), office.getString("website"),
                        (office.optString("myState").equalsIgnoreCase("")) ? "mysyate1" : office.optString("myState"));

                officeList.add(rtoDetails);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter, and with it filtering, is set up only when at least one office was read.
        if (officeList.size()>0) {
            adapter=new RtoAdapter(activity,officeList);
            adapter.officeListener = RtoOffice.this;

            stateList.setAdapter(adapter);

            // isStateSearch is a static flag. Resetting it right after use means the next opening
            // of this screen shows the full list unless the flag is set again.
            if (MainActivity.isStateSearch) {
                // For example, the extra "Kerala" keeps only offices whose district or state
                // contains "kerala", ignoring case.
                filterOffices(getIntent().getStringExtra("state"));
                MainActivity.isStateSearch = false;
            }
        }

        bannerContainer =findViewById(R.id.banner_container);
        this.adView = new AdView(this);
        SharedPreferences userPrefs = this.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        adView.setAdUnitId(userPrefs.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        // The same banner setup as on the other screens: the unit id comes from "USER PREFS" under
        // "admbannerid", and the width is in dp. For example, 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(this.adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the search icon, the back arrow and the close area, telling them
            // apart by view id.
            switch (v.getId()) {
                case R.id.ibtnSearch: {
                    searchOpen=true;
                    // Clearing the text triggers the watcher, so the full list shows whenever
                    // search opens.
                    searchEdit.setText("");
                    searchEdit.requestFocus();
                    // The title hides and the search header shows at once; only animationLayout is
                    // animated.
                    titleHeader.setVisibility(View.GONE);
                    final Animation anim = AnimationUtils.loadAnimation(activity,
                            R.anim.trans_right_in_animation_search);
                    searchHeader.setVisibility(View.VISIBLE);
                    animationLayout.startAnimation(anim);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            InputMethodManager imgr = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                            // The keyboard is requested only after the slide-in ends, once
                            // searchEdit has focus and is on screen.
                            imgr.showSoftInput(searchEdit, 0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                break;

                case R.id.backbutton: {
                    // Takes the same path as the system back key, so with search open this closes
                    // the search instead of leaving.
                    onBackPressed();
                }
                break;
                case R.id.rlClose: {
                    closeSearch();

                }
                break;
            }
        }
    };

    public void closeSearch()
    {
        // The flag is cleared at once, before the animation, so a second back press during the
        // slide-out leaves the screen.
        searchOpen=false;
        final Animation anim = AnimationUtils.loadAnimation(activity,
                R.anim.trans_right_out_animation_search);
        animationLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                InputMethodManager imgr = (InputMethodManager) activity
                        .getSystemService(INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(closeLayout.getWindowToken(), 0);
                // The headers swap back only when the slide-out ends, so the search header stays
                // visible while it animates away.
                titleHeader.setVisibility(View.VISIBLE);
                searchHeader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Refilters with empty text, restoring the full list.
        searchEdit.setText("");
        InputMethodManager imgr = (InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden right away, and again when the animation ends using closeLayout's
        // window token.
        imgr.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * Case-insensitive substring match on district or state. For example, "pun" matches district
     * "Pune". Empty text matches every entry. A new list replaces adapter.items, so
     * officeList itself always keeps every office.
     */
    public void filterOffices(String text) {
        // Both sides are lowercased with the default locale, which gives the case-insensitive
        // match.
        ArrayList<RtoDetails> filteredOffices = new ArrayList<>();
        //looping through existing elements
        for (RtoDetails office : officeList) {
            //if the existing elements contains the search input
            if (office.district.toLowerCase().contains(text.toLowerCase())||office.state.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredOffices.add(office);
            }
        }

        //handing the filtered list to the adapter and refreshing it
        adapter.items = filteredOffices;
        // Redraws every row, because the whole item list was replaced.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released after the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed after the superclass
            // resume.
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
