/*
 * Holds the app's ad state in static fields and decides on each call what to show: a loaded
 * interstitial or native ad, or else a locally built promo card or full-screen dialog filled with
 * random picks from the arrays here. Ad unit IDs, the click interval and the promo switches are
 * read by key from the "USER PREFS" shared preferences, under the same keys ConfigResponseListener
 * stores from the server config. Each ad type has two slots. Showing tries the first slot, then
 * the second, then the promo, and the show paths end by asking the loaders to refill slots. A
 * native load runs only while its pending flag is true and clears that flag at once, so a second
 * call before a reset does nothing. An interstitial load runs whenever its slot is null.
 */
package ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.garraria.easytofind.R;

import java.util.Random;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import z4.aq;
import z4.ar;
import z4.au;
import z4.bu;
import z4.cr;
import z4.nt;
import z4.ot;
import z4.q50;
import z4.rp;
import z4.tr;
import z4.uq;
import z4.x80;

public class AdManager {

    /**
     * Loaded interstitials, where null means empty. The show paths null a slot once its ad has
     * been shown, so the same object is not shown again, and the load methods only request while
     * their slot is null.
     */
    public static InterstitialAd firstInterstitialAd, secondInterstitialAd;
    /**
     * Loaded native ads. Unlike the interstitial slots, showNativeAd never clears these, so a
     * filled slot keeps being shown until a later load overwrites it.
     */
    public static NativeAd firstNativeAd, secondNativeAd;

    /**
     * Banner drawables for the native promo card. Any length works because the index comes from
     * random.nextInt(length), but an empty array would make nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int[] quizBannerIds = {
            R.drawable.banner_quiz1,
            R.drawable.banner_quiz2,
            R.drawable.banner_quiz3,
            R.drawable.banner_quiz4,
            R.drawable.banner_quiz5,
            R.drawable.banner_quiz6,
            R.drawable.banner_quiz7,
            R.drawable.banner_quiz8,
            R.drawable.banner_quiz9,
            R.drawable.banner_quiz10,
            R.drawable.banner_quiz11,
            R.drawable.banner_quiz12
    };

    /**
     * Banner drawables for the full-screen promo dialog in showInterstitial. The same nextInt rule
     * applies, so the array must not be empty.
     */
    public static int[] interBannerIds = {
            R.drawable.interbanner1,
            R.drawable.interbanner2,
            R.drawable.interbanner3,
            R.drawable.interbanner4,
            R.drawable.interbanner5,
            R.drawable.interbanner6,
            R.drawable.interbanner7,
            R.drawable.interbanner8,
            R.drawable.interbanner9,
            R.drawable.interbanner10,
            R.drawable.interbanner11
    };

    /**
     * Logo drawables shared by the promo card and the promo dialog.
     */
    public static int[] iconIds = {
            R.drawable.sicon1,
            R.drawable.sicon2,
            R.drawable.sicon3,
            R.drawable.sicon4,
            R.drawable.sicon5,
            R.drawable.sicon6,
            R.drawable.sicon7,
            R.drawable.sicon8,
            R.drawable.sicon9,
            R.drawable.sicon10,
            R.drawable.sicon11,
            R.drawable.sicon12,
            R.drawable.sicon13,
            R.drawable.sicon14,
            R.drawable.sicon15,
            R.drawable.sicon16
    };

    /**
     * Counts showInterstitial calls. It starts at 1 and goes up at the end of every call, and an
     * ad is tried only when the value before that increment is a multiple of AdmShowclick. With
     * the default of 2, calls 2, 4 and 6 try to show, while calls 1, 3 and 5 only count.
     */
    public static int clickCount = 1;
    /**
     * These load counters are only written to the log.
     */
    public static int firstNativeLoadCount = 0;
    public static int secondNativeLoadCount = 0;
    /**
     * Gate for loadFirstNativeAd and loadSecondNativeAd: a load runs only while its flag is true,
     * and it sets the flag to false before requesting. showNativeAd sets a flag back to true after
     * displaying that slot's ad, and it resets both flags on every second fallback display.
     */
    public static boolean firstNativeLoadPending = true;
    public static boolean secondNativeLoadPending = true;
    /**
     * Counts fallback displays in showNativeAd. Only its parity is used.
     */
    public static int nativeShowCounter = 0;

    /**
     * Promo headlines. Both promo layouts pick a title and a description with separate random
     * indices, so any title can pair with any description, the two arrays need not be the same
     * length, and a repeated entry is simply more likely to be picked.
     */
    public static String[] titles = {
            "Play & Win Coins Daily.",
            "Play Sports Prediction Contest & Win Upto 50,000 Coins",
            "Today Match Toss Win Prediction Contest",
            "Pool prize is 50,000 coins",
            "Cricket toss prediction free for 50,000 Coins",
            "Predict the match score & Win Coins now!",
            "Who will win Cricket match today?",
            "Time to Win Now!",
            "Innings for 50,000 coins",
            "Prize Pool: 50,000 Coins| No install required",
            "Who will be man of the match in today's match?",
            "Best Match Prediction game Today",
            "Celebs Prediction Contest is Live!",
            "Prediction Contest for 5,00,000 coins open",
            "Free Fantasy Cricket with Twist is Here for You",
            "Sports Prediction Contest Live!",
            "Movie Prediction Contest for 50,000 Coins is Live!",
            "Fantasy Cricket with Twist for 50,000 Coins is Open for You",
            "Which Bollywood star will take the lead today?",
            "Movie Prediction Contest for 50,000 Coins is Live!",
            "Will this actress win hearts on the social media?",
            "Prediction Time to Win Coins!",
            "Predict IPL Matches Results & Win Upto 50,000 Coins",
            "Predict Results & Win Now",
            "IPL Match Prediction Contest Is Live"
    };

    /**
     * Promo summaries, indexed separately from titles.
     */
    public static String[] descriptions = {
            "Come play Cricket Match Prediction for 50,000 Coins daily.",
            "No install required! Predict Now",
            "Predict and Win Now!",
            "Cricket  Prediction Contest is Live! Predict Now",
            "Predict and Win Now!",
            "Predict & Win",
            "Predict Now & Win Coins ",
            "Play Bollywood Prediction  & win coins daily",
            "Prediction Champ Khelo aur Jeeto coins. No install required.",
            "Cricket Prediction! Khelo aur jeeto.",
            "Predict & Win Now",
            "Predict results & Win Now!",
            "Predict  & win some coins. No install required.",
            "Your chance of winning is high here! Play Now",
            "Predict Now & Win Big",
            "Predict & Win | No install required",
            "Predict & Win Now | No install required",
            "Play this contest now & win coins",
            "Predict Now & Win Contest for 50,000 Coins Live Now",
            "Predict & Win Now | No install required",
            "Fun Predictions for 1,00,000 Coins Live Now",
            "Contests Live. Play Now",
            "Predict & Win Now",
            "IPL Match Contest for 50,000 Coins is Live",
            "Predict Results & Win Coins"
    };


    /**
     * Fills one ad area in the caller's layout. It shows the first native ad if one is loaded,
     * else the second, else, when Nativequreka is 1, it inflates a promo card into
     * nativeAdFrameLayout and hides the other two views. If no ad is loaded and Nativequreka is
     * not 1, no visibility is changed. Every branch ends with both loader calls, and the pending
     * flags decide whether those calls actually request anything.
     */
    public static void showNativeAd(Context context, TemplateView nativeAdView, ImageView qcustomnativebanner, FrameLayout nativeAdFrameLayout) {
        if (firstNativeAd != null) {
            qcustomnativebanner.setVisibility(View.GONE);
            nativeAdFrameLayout.setVisibility(View.GONE);
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.setNativeAd(firstNativeAd);
            Log.e("native_kfdfdf",firstNativeAd + " Firstnativeshow: "+firstNativeLoadCount);
            // Re-arms the first loader so the call at the end requests a fresh ad. The ad just set
            // stays in firstNativeAd until that load replaces it.
            firstNativeLoadPending =true;

        } else if (secondNativeAd != null) {
            qcustomnativebanner.setVisibility(View.GONE);
            nativeAdFrameLayout.setVisibility(View.GONE);
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.setNativeAd(secondNativeAd);
            Log.e("native_kfdfdf",secondNativeAd + " Secondnativeshow: "+firstNativeLoadCount);
            // Only the second slot's flag is re-armed here. The first slot is empty on this path,
            // and its flag is left as it is.
            secondNativeLoadPending = true;
        }else {
            // No native ad loaded: show the custom promo card instead
            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            // Defaults to 1, so the promo card shows until the stored config sets another value.
            int nativeQureka = prefs.getInt("Nativequreka",1);
            if (nativeQureka == 1) {
                nativeAdFrameLayout.setVisibility(View.VISIBLE);
                qcustomnativebanner.setVisibility(View.GONE);
                nativeAdView.setVisibility(View.GONE);

                LayoutInflater inflater = LayoutInflater.from(context);
                View customNativeView = inflater.inflate(R.layout.layout_qcustom_native, null);
                nativeAdFrameLayout.addView(customNativeView);

                ImageView gamebanner = customNativeView.findViewById(R.id.gamebanner);
                ImageView gamelogo = customNativeView.findViewById(R.id.gamelogo);
                TextView txtgameheader = customNativeView.findViewById(R.id.txtgameheader);
                TextView txtgamesummry = customNativeView.findViewById(R.id.txtgamesummry);
                AppCompatButton btn_playgame = customNativeView.findViewById(R.id.btn_playgame);

                // Each image and text is picked on its own. For example, the draws could give
                // banner index 3, icon index 11, title 7 and summary 20.
                Random random = new Random();

                int randomBannerId = quizBannerIds[random.nextInt(quizBannerIds.length)];
                gamebanner.setImageResource(randomBannerId);

                int randomIconId = iconIds[random.nextInt(iconIds.length)];
                gamelogo.setImageResource(randomIconId);

                int headerIndex = random.nextInt(titles.length);
                txtgameheader.setText(titles[headerIndex]);

                int summaryIndex = random.nextInt(descriptions.length);
                txtgamesummry.setText(descriptions[summaryIndex]);

                btn_playgame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the fixed promo page in a Custom Tab pinned to one browser
                        // package. Any exception, such as ActivityNotFoundException when that
                        // package is not installed, is caught and only printed, so the tap then
                        // does nothing.
                        try {
                            String url = "http://1135.win.qureka.com/";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            // These extras are put on a throwaway intent and then copied onto the
                            // Custom Tabs intent by putExtras(intent). The throwaway intent itself
                            // is never launched.
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(extras);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.colorPrimary));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            CustomTabsIntent intentBuild = new CustomTabsIntent.Builder().build();
                            intentBuild.intent.putExtras(intent);
                            intentBuild.intent.setPackage("com.android.chrome");
                            intentBuild.launchUrl(context, Uri.parse(url));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A tap on the banner image opens the same page the play button does.
                gamebanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String url = "http://1135.win.qureka.com/";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(extras);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.colorPrimary));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            CustomTabsIntent intentBuild = new CustomTabsIntent.Builder().build();
                            intentBuild.intent.putExtras(intent);
                            intentBuild.intent.setPackage("com.android.chrome");
                            intentBuild.launchUrl(context, Uri.parse(url));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

            // Every second fallback display allows both native ads to be requested again
            nativeShowCounter++;
            // When the counter reaches 2, 4, 6 and so on, both flags are reset so the trailing
            // load calls request again. On odd counts, a load runs only if its flag was already
            // true; for example, after the first fallback the counter is 1 and nothing is reset
            // here.
            if (nativeShowCounter % 2 == 0) {
                firstNativeLoadPending = true;
                secondNativeLoadPending = true;
            }

        }
        // Runs on every path, including right after a loaded ad was displayed, so any slot whose
        // flag is true is refilled.
        loadFirstNativeAd(context);
        loadSecondNativeAd(context);
    }


    /**
     * Requests one native ad for the second slot with the admnativeid2 unit, but only while
     * secondNativeLoadPending is true. The flag is cleared first, so an overlapping call does not
     * start another request. Nothing sets it back on failure, so after a failed load this slot
     * stays idle until showNativeAd re-arms it.
     */
    public static void loadSecondNativeAd(final Context context) {
        if (secondNativeLoadPending) {
            secondNativeLoadPending = false;
            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            // Without a stored config, adUnitId is the default "ca".
            String adUnitId = prefs.getString("admnativeid2", "ca");
            c4.a_2.d(context, "context cannot be null");
            ar adLoaderBuilderBuilder = cr.f.b;
            q50 adapterFactory = new q50();
            tr loaderBuilder = (tr) new uq(adLoaderBuilderBuilder, context, adUnitId, adapterFactory).d(context, false);
            // A successful load overwrites secondNativeAd. showNativeAd picks it up on its next
            // call, and an ad already on screen stays until then.
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    Log.e("nativeload", "SecondonNativeAdLoaded: ");
                    secondNativeAd = unifiedNativeAd;
                }
            };
            try {
                // A RemoteException while attaching either listener is logged and the build goes
                // on, so the request can still be sent without that listener.
                loaderBuilder.T3(new x80(nativeAdLoadedListener));
            } catch (RemoteException e) {
                c4.a_2.M3("Failed to add google native ad listener", e);
            }
            // Failures are ignored here. The first loader instead falls through to this method.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            try {
                loaderBuilder.Y0(new rp(adListener));
            } catch (RemoteException e2) {
                c4.a_2.M3("Failed to set AdListener.", e2);
            }

            // If building the loader throws, a substitute AdLoader made from au and bu is used, so
            // the dispatch below still has a non-null loader.
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(context, loaderBuilder.b(), aq.a);
            } catch (RemoteException e3) {
                c4.a_2.x3("Failed to build AdLoader.", e3);
                au fallbackLoader = new au(new bu());
                adLoader = new AdLoader(context, fallbackLoader, aq.a);
            }
            secondNativeLoadCount++;
            Log.e("native_kfdfdf","SecondnativeLoad: "+secondNativeLoadCount);

            // Every request adds the same fixed ID string to the builder's d list before the
            // request object is built from it.
            nt requestBuilder = new nt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            final ot adRequest = new ot(requestBuilder);

            try {
                // Sends the request. A RemoteException is logged, and no retry follows.
                adLoader.c.Z(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                c4.a_2.x3("Failed to load ad.", e);
            }

        }
    }

    /**
     * Starts one interstitial load into the first slot with the adminterid unit, only when the
     * slot is null. The slot stays null until onAdLoaded runs, so calling again while a load is in
     * flight starts another request.
     */
    public static void loadFirstInterstitial(Activity activity) {
        if (firstInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            String adUnitId = prefs.getString("adminterid", "ca");
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("admobadsimp", adError.getMessage());
                    // Nothing retries here. A later showInterstitial call that reaches its reload
                    // calls tries again.
                    firstInterstitialAd = null;
                }


                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    firstInterstitialAd = interstitialAd;
                    Log.e("Admobintertitial", "FirstonAdLoaded: ");
                }
            });
        }
    }

    /**
     * Same as loadFirstInterstitial but for the second slot and the adminterid2 unit.
     * FullScreenAdCallback also calls it after that slot's ad is dismissed.
     */
    public static void loadSecondInterstitial(Context context) {
        if (secondInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            String adUnitId = prefs.getString("adminterid2", "ca");
            InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("secadmobadsimp", adError.getMessage());
                    secondInterstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    secondInterstitialAd = interstitialAd;
                    Log.e("Admobintertitial", "SecondonAdLoaded: ");
                }
            });
        }
    }


    /**
     * Runs on each tap that may show an interstitial. The order of preference is the first
     * interstitial, then the second, then the promo dialog when Interqureka is 1. The fallback
     * paths end with reload calls, and clickCount goes up by one at the end whatever happens.
     */
    public static void showInterstitial(Activity activity) {
        // The count is read before the increment at the end. With AdmShowclick at 3, the ad is
        // tried on calls 3, 6 and 9.
        int currentClickCount = clickCount;
        SharedPreferences prefs1 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // AdmShowclick must be at least 1, because a stored 0 makes the modulo below throw
        // ArithmeticException.
        int displayOnClick = prefs1.getInt("AdmShowclick", 2);

        if (currentClickCount % displayOnClick == 0) {
            if (firstInterstitialAd != null) {
                firstInterstitialAd.show(activity);
                // The dismissed callback clears the slot and reloads it. The showed callback only
                // clears it, and the slot is then refilled by the loadFirstInterstitial call further
                // down on a later passing call.
                firstInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("secadmobadsimp", "onAdDismissedFullScreenContent: ");
                        firstInterstitialAd = null;
                        loadFirstInterstitial(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("secadmobadsimp", "onAdFailedToShowFullScreenContent: ");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        firstInterstitialAd = null;
                    }
                });
            } else {
                // The second slot's callbacks are in FullScreenAdCallback, which clears the slot
                // when the ad shows and reloads it on dismiss.
                if (secondInterstitialAd != null) {
                    secondInterstitialAd.show(activity);
                    secondInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity));
                } else {
                    Log.e("dffdkjfjhdf", "AdmonSecshowIntertial: "+clickCount);
                    SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    // Defaults to 1, so the promo dialog shows until the config turns it off.
                    int interQureka = prefs.getInt("Interqureka", 1);
                    if (interQureka == 1) {
                        // The nested modulo repeats the outer test against the same stored
                        // AdmShowclick, so it decides nothing new. The dialog shows whenever
                        // Interqureka is 1 and clickCount is not 0.
                        if (clickCount != 0) {
                            SharedPreferences prefs2 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                            int displayOnClick1 = prefs2.getInt("AdmShowclick", 2);
                            if (currentClickCount % displayOnClick1 == 0) {
                                // No interstitial loaded: show the full-screen promo dialog instead
                                Dialog dialog = new Dialog(activity, R.style.fulldialog);
                                dialog.setContentView(R.layout.cust_interstitial_game_one);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                // Back presses do not close this dialog. Only btn_close does,
                                // through DialogDismissListener.
                                dialog.setCancelable(false);
                                AppCompatButton btn_close;
                                ConstraintLayout cl_Description;
                                ImageView img_Interstitial;
                                ImageView img_Logo;
                                AppCompatButton btn_play;
                                TextView tv_GameName;
                                TextView tv_Summary;

                                btn_close = dialog.findViewById(R.id.btn_close);
                                cl_Description = dialog.findViewById(R.id.cigo_cl_Description);
                                img_Interstitial = dialog.findViewById(R.id.aigo_img_Interstitial);
                                img_Logo = dialog.findViewById(R.id.aigo_img_Logo);
                                btn_play = dialog.findViewById(R.id.btn_play);

                                tv_GameName = dialog.findViewById(R.id.cigo_tv_GameName);
                                tv_Summary = dialog.findViewById(R.id.cigo_tv_Summary);

                                // Both blocks fade in from alpha 0 while sliding up from 200 and
                                // 150 pixels below their resting place, over 1500 ms with
                                // ease-in-out timing.
                                AnimatorSet animatorSet = new AnimatorSet();
                                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(cl_Description, "alpha", 0f, 1f);
                                ObjectAnimator slideUp = ObjectAnimator.ofFloat(cl_Description, "translationY", 200f, 0f);
                                animatorSet.playTogether(slideUp, fadeIn);
                                animatorSet.setDuration(1500);
                                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                                animatorSet.start();

                                AnimatorSet animatorSet1 = new AnimatorSet();
                                ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(img_Interstitial, "alpha", 0f, 1f);
                                ObjectAnimator slideUp2 = ObjectAnimator.ofFloat(img_Interstitial, "translationY", 150f, 0f);
                                animatorSet1.playTogether(slideUp2, fadeIn2);
                                animatorSet1.setDuration(1500);
                                animatorSet1.setInterpolator(new AccelerateDecelerateInterpolator());
                                animatorSet1.start();

                                // These are the same independent random picks as the native promo
                                // card, except that the banner comes from interBannerIds.
                                Random random = new Random();
                                int randomBannerId = interBannerIds[random.nextInt(interBannerIds.length)];
                                img_Interstitial.setImageResource(randomBannerId);
                                int randomBannerId1 = iconIds[random.nextInt(iconIds.length)];
                                img_Logo.setImageResource(randomBannerId1);
                                int randomBannerId2 = random.nextInt(titles.length);
                                tv_GameName.setText(titles[randomBannerId2]);
                                int randomBannerId3 = random.nextInt(descriptions.length);
                                tv_Summary.setText(descriptions[randomBannerId3]);

                                img_Interstitial.setOnClickListener(new InterstitialImageClickListener(activity));

                                btn_play.setOnClickListener(new PlayButtonClickListener(activity));

                                btn_close.setOnClickListener(new DialogDismissListener(dialog));

                                dialog.show();

                            }
                            loadSecondInterstitial(activity);
                        }
                    }
                    loadSecondInterstitial(activity);
                }
                // Runs after both fallback branches, so a first slot emptied by
                // onAdShowedFullScreenContent is refilled on the next due tap that finds the first
                // slot empty.
                loadFirstInterstitial(activity);
            }
        }
        // Incremented on every call, even when nothing was due, so the interval counts taps rather
        // than shows.
        clickCount++;
    }


    /**
     * Same build-and-request sequence as loadSecondNativeAd, but for the first slot, the
     * admnativeid unit and firstNativeLoadPending. Unlike the second loader, a load failure here
     * chains to loadSecondNativeAd. ConfigResponseListener calls this once all config keys have
     * been stored.
     */
    public static void loadFirstNativeAd(final Context context) {
        if (firstNativeLoadPending) {
            firstNativeLoadPending = false;
            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            // Without a stored config, adUnitId is the default "ca".
            String adUnitId = prefs.getString("admnativeid", "ca");
            c4.a_2.d(context, "context cannot be null");
            ar adLoaderBuilderBuilder = cr.f.b;
            q50 adapterFactory = new q50();
            tr loaderBuilder = (tr) new uq(adLoaderBuilderBuilder, context, adUnitId, adapterFactory).d(context, false);
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    Log.e("nativeload", "FirstonNativeAdLoaded: ");
                    firstNativeAd = unifiedNativeAd;
                }
            };
            try {
                loaderBuilder.T3(new x80(nativeAdLoadedListener));
            } catch (RemoteException e) {
                c4.a_2.M3("Failed to add google native ad listener", e);
            }
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("secload", "onAdFailedToLoad: ");

                    // The second request starts only if secondNativeLoadPending is still true. For
                    // example, a first-slot failure before any showNativeAd call finds that flag
                    // at its initial true and requests.
                    loadSecondNativeAd(context);
                }
            };
            try {
                loaderBuilder.Y0(new rp(adListener));
            } catch (RemoteException e2) {
                c4.a_2.M3("Failed to set AdListener.", e2);
            }

            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(context, loaderBuilder.b(), aq.a);
            } catch (RemoteException e3) {
                c4.a_2.x3("Failed to build AdLoader.", e3);
                au fallbackLoader = new au(new bu());
                adLoader = new AdLoader(context, fallbackLoader, aq.a);
            }
            firstNativeLoadCount++;
            Log.e("native_kfdfdf","FirstnativeLoad: "+firstNativeLoadCount);
            nt requestBuilder = new nt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            final ot adRequest = new ot(requestBuilder);

            try {
                // Sends the request. A RemoteException is logged, and firstNativeLoadPending stays
                // false until showNativeAd resets it.
                adLoader.c.Z(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                c4.a_2.x3("Failed to load ad.", e);
            }

        }
    }
}
