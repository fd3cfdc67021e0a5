/*
 * Builds a read-only question bank from the rtoexamquestions.json asset and shows it in a vertical
 * RecyclerView. Each entry of the "data" array becomes a BankQuestion holding a numbered question
 * text, the image url and a prefixed answer, in file order. The list is filled before the adapter
 * is created and handed to it. Ads wrap the screen: an interstitial request, a native ad in three
 * template views, and an adaptive banner tied to the activity lifecycle.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import model.BankQuestion;

import app.ui.adapter.QuestionBankAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QuestionbankActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public QuestionBankAdapter adapter;
    public List<BankQuestion> questions;
    public ImageView back;

    public AdView adView ;
    public FrameLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionbank);

        
        AdManager.showInterstitial(QuestionbankActivity.this);


        AdManager.showNativeAd(QuestionbankActivity.this, findViewById(R.id.my_template), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));

        // Created before parsing so the adapter always receives a list, even an empty one when
        // reading or parsing fails.
        questions = new ArrayList<>();
        try {
            String jsonString = null;
            try {
                InputStream is = getAssets().open("rtoexamquestions.json");
                // The buffer is sized from available() and filled with a single read, then decoded
                // as UTF-8 into the JSON text.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                String icon = entry.getString("ImageUrl");
                // Numbering is 1-based from the array position: the first entry becomes "Que.1 : "
                // followed by its Question text.
                String question = "Que." + (i + 1) + " : " + entry.getString("Question");
                String answer = "Ans : " + entry.getString("Answer");
                // Constructor order is question text, image url, answer.
                questions.add(new BankQuestion(question, icon, answer));
            }
            Log.e("sdlodfofkg", "getQuestionbankList: " + questions.size());
        } catch (JSONException e) {
            // A JSONException ends the loop early; entries added before it stay in the list and
            // are still shown.
            e.printStackTrace();

        }

        recyclerView = findViewById(R.id.recycler);
        back = findViewById(R.id.back);
        // Back just runs the default back handling, closing this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        adapter = new QuestionBankAdapter(this, questions);
        recyclerView.setAdapter(adapter);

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

        // The banner is sized for the screen width in dp: for example, 1440 px at density 3.5
        // gives 411 dp.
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
        // Pausing before super and resuming after super keeps the ad stopped for the whole time
        // the activity is not in the foreground.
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
