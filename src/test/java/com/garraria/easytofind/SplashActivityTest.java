/*
 * Checks that the splash screen clears the ad click count and the first interstitial at launch,
 * then opens the start screen and finishes at six seconds, not before.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensStartAfterSixSecondsAndFinishes() {
        // A non-zero count, so the check below proves the splash sets it back to 0.
        AdManager.clickCount = 7;
        long launched = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, AdManager.clickCount);
        assertNull(AdManager.firstInterstitialAd);

        // Idles to 5999 ms after launched, which is taken before setup, so any time setup used is
        // subtracted; the start screen must not be open yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launched + 5999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
