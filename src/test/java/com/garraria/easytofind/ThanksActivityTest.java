/*
 * Checks the thanks screen: back does nothing, both promo images open the same link in a Chrome
 * custom tab with a black toolbar, close goes back to the start screen, yes finishes, and the
 * banner is checked by the shared helper.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ThanksActivityTest {

    @Test
    public void backIsIgnoredAndPromoImagesOpenTheCustomTab() {
        // The counter as the splash leaves it.
        AdManager.clickCount = 0;
        ThanksActivity activity = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        for (int id : new int[] {R.id.imggif1, R.id.imggif2}) {
            activity.findViewById(id).performClick();
            Intent promo = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, promo.getAction());
            assertEquals("http://YOUR_PUBLISHER_ID.win.qureka.com/", promo.getDataString());
            assertEquals("com.android.chrome", promo.getPackage());
            // The session extra and toolbar colour are the custom-tab extras; with 0 as the
            // default, a missing colour fails the check.
            assertTrue(promo.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
            assertEquals(Color.BLACK, promo.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        }
    }

    @Test
    public void closeReturnsToStartAndYesExits() {
        AdManager.clickCount = 0;
        ThanksActivity activity = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        activity.findViewById(R.id.closell).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second activity, since the first is already finishing.
        ThanksActivity other = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        other.findViewById(R.id.yesll).performClick();
        // Yes is only checked to finish the screen; no started screen is asserted.
        assertTrue(other.isFinishing());
    }

    @Test
    public void bannerFollowsTheScreen() {
        ActivityController<ThanksActivity> controller = Robolectric.buildActivity(ThanksActivity.class).setup();
        // No banner id is stored here, so the expected unit id is ca, the fallback the config test
        // also reads.
        RecordingAdView.assertBanner(controller, "ca", banner -> controller.get().adView = banner);
    }
}
