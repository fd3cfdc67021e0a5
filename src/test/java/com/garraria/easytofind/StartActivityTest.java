/*
 * Drives the start screen under Robolectric: its buttons, the back-press exit dialog, the update
 * and remove-package prompts that USER PREFS values turn on, and its banner. Each test seeds
 * preferences, builds a fresh activity, clicks views, and reads the started intents through next
 * in the order the clicks made them.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Store link for this app; the rate paths open it first.
     */
    private static final String MARKET = "market://details?id=com.garraria.easytofind";
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // As the splash leaves it.
        AdManager.clickCount = 0;
        // The same preferences file the activity reads, so values written here before setup reach
        // the activity when it is built.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("USER PREFS", 0);
    }

    /**
     * Takes the oldest started intent not yet taken, or null when none is left, so each click's
     * intent is read once.
     */
    private Intent next(StartActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenMainPrivacyAndShare() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.startbtn).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R.id.sharebtn).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Easy To Find", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.garraria.easytofind",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreElseTheWebPage() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.ratebtn).performClick();
        Intent market = next(activity);
        assertEquals(MARKET, market.getDataString());
        // getFlags is compared whole, so these three flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                market.getFlags());

        // No store app: only a browser answers.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garraria.easytofind"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent that nothing resolves throws, and only the
        // web URL has a resolver, so the click must fall back to the browser page.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ratebtn).performClick();
        assertEquals(web.getDataString(), next(activity).getDataString());
    }

    @Test
    public void backShowsTheExitDialog() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.rate).performClick();
        assertEquals(MARKET, next(activity).getDataString());
        // Rating from the exit dialog opens the store but leaves the dialog up.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // No closes only the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Yes leads to the thanks screen and ends the start screen.
        assertEquals(ThanksActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitSkipsThanksUnlessPriorityIsOne() {
        // With exitnnum 2 stored, yes finishes with no next screen; left unset, the previous test
        // shows the thanks screen.
        prefs.edit().putInt("exitnnum", 2).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removePackagePromptShowsOnEveryResume() {
        prefs.edit().putBoolean("getremovepckg", true).putString("packgname", "com.example.other").commit();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Back can't dismiss the prompt.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.submit).performClick();
        assertFalse(prompt.isShowing());
        // Submit opens the store page of the stored package name, not of this app.
        assertEquals("market://details?id=com.example.other", next(activity).getDataString());
        assertFalse(activity.isFinishing());

        // A new prompt after pause and resume shows the check runs on every resume, not only at
        // creation.
        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        again.findViewById(R.id.later).performClick();
        assertFalse(again.isShowing());
        // Later ends in the thanks screen, and the start screen finishes.
        assertEquals(ThanksActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePromptOnlyBelowTheConfiguredVersion() {
        // Together the builds below pass only while the app's version code is at least 10 and
        // below 13: 10 gives no prompt, 13 does.
        prefs.edit().putBoolean("updatebul", true).putInt("Updateversionnum", 10).commit();
        Robolectric.buildActivity(StartActivity.class).setup();
        // No dialog has been shown in this test yet, so null means the version 10 build showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putInt("Updateversionnum", 13).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.submit).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(MARKET, next(activity).getDataString());
        // Forgets the dialogs shown so far, so the lookup below finds the next activity's prompt.
        ShadowDialog.reset();

        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertEquals(ThanksActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerUsesTheStoredIdAndFollowsTheScreen() {
        prefs.edit().putString("admbannerid", "banner-unit").commit();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // The helper gets the unit id stored above and a way to place its own banner in the
        // activity's adView field.
        RecordingAdView.assertBanner(controller, "banner-unit", banner -> controller.get().adView = banner);
    }
}
