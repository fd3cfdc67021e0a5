/*
 * Runs the app's home screen. It loads an interstitial, a native ad and an adaptive banner, then
 * wires buttons that open the main screen, the privacy policy screen, the store listing and a
 * share sheet. The "USER PREFS" shared preferences supply the banner unit id. On every resume they
 * also decide whether to show two blocking dialogs: one when a package-removal flag is set, and
 * one when the installed version code is below a stored update version while the bulletin flag is
 * on. The banner is paused, resumed and destroyed along with the activity, and back press opens an
 * exit dialog.
 */
package com.garraria.easytofind;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.wellerix.DismissAndThanksListener;
import app.wellerix.DismissListener;
import app.wellerix.DismissMarketListener;
import app.wellerix.DismissRateListener;
import app.wellerix.ExitClickListener;
import app.wellerix.RateAppListener;
import app.wellerix.ThanksDismissListener;

import ads.AdManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import util.AdViewHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StartActivity extends AppCompatActivity {
    public ImageView startButton,shareButton,rateButton;
    /**
     * Both flags are overwritten from preferences at the start of each onResume, so these initial
     * values are never read.
     */
    public Boolean removePackageFlag = true;
    public Boolean updateBulletinFlag = true;
    /**
     * Replaced by the installed package's versionCode in onResume. If that lookup throws, the
     * previous value (12 on the first resume) is kept and compared against the stored update
     * version.
     */
    public int versionCode = 12;
    /**
     * Created in onCreate. The null checks in the lifecycle callbacks guard against calls made
     * before it exists.
     */
    public AdView adView;
    public FrameLayout bannerContainer;

    @Override
    public void onBackPressed() {
        // Back press shows a custom exit dialog instead of closing the activity. Leaving happens
        // only through the listener on the yes button.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.exitdialog_style);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exitdialog, null);
        alertDialogBuilder.setView(dialogView);

        // The dialog is created before the listeners are wired so that the no button's listener
        // can receive this instance to dismiss.
        final Dialog alertDialog = alertDialogBuilder.create();
        TextView yesButton = dialogView.findViewById(R.id.yes);
        TextView noButton = dialogView.findViewById(R.id.no);
        TextView rateButton = dialogView.findViewById(R.id.rate);
        ImageView bannerImageView = dialogView.findViewById(R.id.bannerimg);
        TemplateView templateView = dialogView.findViewById(R.id.my_template);
        FrameLayout nativeAdContainer  = dialogView.findViewById(R.id.framcustom);
        // Fills the dialog's own native-ad views, which are separate from the ones on the main
        // screen.
        AdManager.showNativeAd(StartActivity.this,templateView,bannerImageView,nativeAdContainer);
        yesButton.setOnClickListener(new ExitClickListener(this));

        noButton.setOnClickListener(new DismissListener(this, alertDialog));
        rateButton.setOnClickListener(new RateAppListener(this));
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The interstitial is requested before the views are looked up and the native ad is
        // loaded.
        AdManager.showInterstitial(StartActivity.this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerImageView = findViewById(R.id.bannerimg);
        FrameLayout nativeAdContainer = findViewById(R.id.framcustom);

        AdManager.showNativeAd(StartActivity.this,templateView,bannerImageView,nativeAdContainer);
        // These fields are bound here and used only by the click listeners set up below.
        startButton = (ImageView) findViewById(R.id.startbtn);
        rateButton = (ImageView) findViewById(R.id.ratebtn);
        shareButton = (ImageView) findViewById(R.id.sharebtn);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call screen of Main activity
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open the privacy policy screen
                Intent intent = new Intent(StartActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The market: scheme targets an installed store app. NEW_TASK together with
                    // MULTIPLE_TASK opens it in its own task, separate from this app's back stack.
                    Uri uri = Uri.parse("market://details?id=" + StartActivity.this.getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } catch (Exception e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName())));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The message is a greeting line followed by the store web URL built from this
                // app's package name. Only the text is shared; no file is attached.
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick the target app on each click, instead of a saved
                // default.
                startActivity(Intent.createChooser(sendIntent, "Share App using"));
            }
        });
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        // The banner view is built in code. It must have its unit id set and be attached to the
        // container before loadAd is called.
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // If no banner id has been stored in preferences yet, the fallback "ca" is used as the
        // unit id.
        String bannerId = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(bannerId);
        bannerContainer.addView(adView);
        DisplayMetrics displayMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive size takes the screen width in dp. For example, 1080 px at density 2.75
        // gives 392.7, which is truncated to 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        // AdViewHelper turns the view and computed size into a request builder. The request is
        // built and loaded on the next line.
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView, adSize);
        adView.loadAd(adRequestBuilder.build());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Preferences are re-read on every resume, so values written while another screen was in
        // front take effect on return.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        removePackageFlag = preferences.getBoolean("getremovepckg",false);

        updateBulletinFlag = preferences.getBoolean("updatebul",false);

        String apppackgName = preferences.getString("packgname","com.android");

        // When the removal flag is set, shows the dialog_rate layout. The later button goes to
        // ThanksDismissListener, and the submit button goes to DismissMarketListener with the
        // stored package name, or "com.android" if none is stored.
        if (removePackageFlag) {

            String packagename = preferences.getString("packgname","com.android");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.exitdialog_style);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
            alertDialogBuilder.setView(dialogView);

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            // Applied after show, but it still blocks dismissal by back press or an outside tap.
            // The dialog can only close through its two buttons.
            alertDialog.setCancelable(false);
            TextView cancel = dialogView.findViewById(R.id.later);
            TextView ok = dialogView.findViewById(R.id.submit);
            cancel.setOnClickListener(new ThanksDismissListener(this, alertDialog));
            ok.setOnClickListener(new DismissMarketListener(this, alertDialog, packagename));
        }

        try {
            // Flag 0 requests only the basic package info. Looking up the app's own package name
            // normally succeeds, so the catch is only a guard.
            PackageInfo pInfo = StartActivity.this.getPackageManager().getPackageInfo(StartActivity.this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int versionno = versionCode;

        // If no update version is stored, 21 is used. For example, installed version 15 with the
        // bulletin flag true gives 15 < 21, so the dialog appears; a version of 21 or higher shows
        // nothing.
        int updatevnum = preferences.getInt("Updateversionnum", 21);

        // This check runs independently of the removal dialog, so both can open in the same
        // resume, with this one on top.
        if (versionno < updatevnum && updateBulletinFlag) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.exitdialog_style);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
            alertDialogBuilder.setView(dialogView);

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            alertDialog.setCancelable(false);
            TextView cancel = dialogView.findViewById(R.id.later);
            TextView ok = dialogView.findViewById(R.id.submit);
            // Reuses the same layout as the removal dialog but wires different listeners: later
            // goes to DismissAndThanksListener and submit goes to DismissRateListener.
            cancel.setOnClickListener(new DismissAndThanksListener(this, alertDialog));
            ok.setOnClickListener(new DismissRateListener(this, alertDialog));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner after the superclass teardown. The null check covers an activity
        // destroyed before onCreate reached the banner setup.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass onPause, while onResume resumes it only after
        // the superclass call. This keeps the banner active only while the activity is in the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
