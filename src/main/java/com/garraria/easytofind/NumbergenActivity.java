/*
 * Form that takes a start number, an end number and a repeat count, checks them, and opens
 * Numberactivity with them as the "start", "end" and "rcount" extras. The count comes from a
 * dialog list of 1 to 4 and is kept in rcount_num until the generate tap sends it. Ads are set up
 * as on the other screens, and the banner is paused, resumed and destroyed with the activity.
 */
package com.garraria.easytofind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;
import util.AdViewHelper;

public class NumbergenActivity extends AppCompatActivity {
    public EditText startedt,endedt;
    public String [] rcount={"1","2","3","4"};
    public FrameLayout spinner;
    public TextView numtxt,spintxt;
    /**
     * This is 0 until a count is picked in the dialog, and 1 to 4 afterwards. It is sent as it
     * stands, so a count that was never picked reaches Numberactivity as 0.
     */
    public int rcount_num=0;

    public FrameLayout bannerContainer;


    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbergen);


        AdManager.showInterstitial(NumbergenActivity.this);
        TemplateView template =  findViewById(R.id.my_template);

        ImageView bannerimg=(ImageView)findViewById(R.id.bannerimg);
        FrameLayout framcustom=(FrameLayout)findViewById(R.id.framcustom);

        AdManager.showNativeAd(NumbergenActivity.this,template,bannerimg,framcustom);
        startedt=(EditText)findViewById(R.id.startedt);
        endedt=(EditText)findViewById(R.id.endedt);
        spinner=(FrameLayout) findViewById(R.id.spinner);
        numtxt=(TextView)findViewById(R.id.numtxt);
        spintxt=(TextView)findViewById(R.id.spintxt);
        ArrayAdapter<String> rcountadapter=new ArrayAdapter<String>(NumbergenActivity.this, android.R.layout.simple_spinner_item,rcount);

        numtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either field left empty stops here with a toast, before any parsing.
                if(startedt.getText().toString().isEmpty()||endedt.getText().toString().isEmpty()){
                    Toast.makeText(NumbergenActivity.this,"Enter Valid Number",Toast.LENGTH_SHORT).show();
                }
                else{
                    int start=Integer.parseInt(startedt.getText().toString());
                    int end=Integer.parseInt(endedt.getText().toString());
                    // The start must be 1000 or more and the end 9999 or less. Start is not
                    // compared with end: for example, start 5000 with end 2000 passes here, and
                    // Numberactivity then lists nothing.
                    if(start>999&&end<10000){
                        Intent in=new Intent(NumbergenActivity.this,Numberactivity.class);
                        in.putExtra("start",start);
                        in.putExtra("end",end);
                        // The last count picked in the dialog, or 0 if none was picked.
                        in.putExtra("rcount",rcount_num);
                        startActivity(in);
                    }
                    else {
                        Toast.makeText(NumbergenActivity.this,"Enter Valid Number",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built fresh on each tap, with the entries "1" to "4" in a
                // single-choice row layout.
                ArrayAdapter<String> countAdapter = new ArrayAdapter<String>(NumbergenActivity.this,
                        android.R.layout.select_dialog_singlechoice);
                countAdapter.add("1");
                countAdapter.add("2");
                countAdapter.add("3");
                countAdapter.add("4");

                AlertDialog.Builder builder = new AlertDialog.Builder(NumbergenActivity.this);
                builder.setTitle("Select Repeat count");

                builder.setAdapter(countAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based row, so tapping "3" (which is 2) stores 3 and shows
                        // it in spintxt.
                        rcount_num=which+1;
                        spintxt.setText(""+rcount_num);
                    }
                }).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Toast.makeText(NumbergenActivity.this,""+i,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Nothing changes until a row is tapped. Closing the dialog without a tap keeps
                // the previous count.
                builder.show();
            }
        });

        // The banner is built in code, its unit id is read from "admbannerid" before the request,
        // and its width is the screen width in dp.
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        // Adaptive banner width in dp
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        AdRequest adRequest = AdViewHelper.buildAdRequest(adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(NumbergenActivity.this, (int) (metrics.widthPixels / metrics.density))).build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            // The banner is destroyed after super.onDestroy, and only if onCreate got as far as
            // creating it.
            adView.destroy();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume. The null
        // checks cover an onCreate that did not reach the banner.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
