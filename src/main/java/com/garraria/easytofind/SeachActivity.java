/*
 * Collects a driving licence number from an edit field and a date from a DatePickerDialog, which
 * is shown on the screen as dd-MM-yyyy. The search button checks both values before starting the
 * search task. openLicenceDetail copies the fields of a LicenseResult into intent extras and
 * starts LicenceDetail. Like the other screens, this one also shows interstitial, native and
 * banner ads and pauses, resumes and destroys the banner with the activity.
 */
package com.garraria.easytofind;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

import app.request.LicenseResult;
import app.wellerix.ActivityRef;

import ads.AdManager;

import app.search.LicenceSearchTask;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Takes a driving licence number and a date, then runs LicenceSearchTask with them. The outcome
 * goes to ActivityRef.
 */
public class SeachActivity extends AppCompatActivity {


    public ImageView backImage;
    public TextView dateText, searchButton;
    public String drivingNum, selectedDate;
    public EditText drivingNumEdit;
    /**
     * Holds the last picked date. The picker opens on it, which is the current date until one is
     * chosen.
     */
    public Calendar calendar;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach);
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, (TemplateView) findViewById(R.id.my_template), (ImageView) findViewById(R.id.bannerimg), (FrameLayout) findViewById(R.id.framcustom));

        backImage = (ImageView) findViewById(R.id.back);
        TextView headerText = (TextView) findViewById(R.id.headertxt);

        dateText = (TextView) findViewById(R.id.bdat_txt);
        searchButton = (TextView) findViewById(R.id.searchtxt);
        LottieAnimationView searchanim = (LottieAnimationView) findViewById(R.id.searchloti);
        drivingNumEdit = (EditText) findViewById(R.id.drivingnum_edt);
        calendar = Calendar.getInstance();
        LinearLayout dlLayout = (LinearLayout) findViewById(R.id.dlll);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged. The MM pattern
        // then prints it one higher: 0 shows as 01.
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the output in ASCII digits, whatever the device locale is.
                dateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
            }

        };
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the calendar's current year, month and day, so the picker reopens on
                // the last chosen date.
                new DatePickerDialog(SeachActivity.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must be exactly 15 characters and a date must have been picked. The
                // date is sent exactly as the text reads.
                if (drivingNumEdit.getText().toString().length() == 15 && !dateText.getText().toString().isEmpty()) {
                    drivingNum = drivingNumEdit.getText().toString();
                    selectedDate = dateText.getText().toString();
                    // The number and the date are passed to execute as two arguments, in that
                    // order. ActivityRef wraps this activity for the task.
                    new LicenceSearchTask(SeachActivity.this, "LODING", new ActivityRef(SeachActivity.this)).execute(drivingNum, selectedDate);
                } else {
                    // Shown when the number is not exactly 15 characters or no date has been
                    // picked.
                    Toast.makeText(SeachActivity.this, "Enter Valid Details !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bannerContainer =findViewById(R.id.banner_container);
        this.adView = new AdView(this);
        SharedPreferences userPrefs = this.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        adView.setAdUnitId(userPrefs.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        // For example, 1080 px at density 3.0 gives an adaptive banner 360 dp wide.
        int adWidth = (int) (widthPixels / density);
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(this.adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Opens LicenceDetail with the licence's nine fields.
     */
    public void openLicenceDetail(LicenseResult licence) {
        // The extras use short keys such as "hname" for the name and "lcnum" for the licence
        // number; LicenceDetail has to read these same keys.
        Intent intent = new Intent(this, LicenceDetail.class);
        intent.putExtra("hname", licence.name);
        intent.putExtra("lcnum", licence.licenseNo);
        intent.putExtra("dob", licence.dob);
        intent.putExtra("dissue", licence.issueDate);
        intent.putExtra("trans", licence.lastTransaction);
        intent.putExtra("validfrom", licence.validFrom);
        intent.putExtra("validto", licence.validTo);
        intent.putExtra("vclass", licence.vehicleClass);
        intent.putExtra("status", licence.status);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // The banner is released after the activity's own teardown.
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
