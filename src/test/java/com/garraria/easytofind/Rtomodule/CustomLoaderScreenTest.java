/*
 * Drives CustomLoaderScreen on the paused main looper to check three things: a hide requested one
 * second after a show is deferred, the start callback is skipped when the hide comes first, and a
 * later show advances progress to 90 and calls the callback once.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomLoaderScreenTest {

    @Test
    public void progressStopsAt90AndHidingBeforeStartDropsTheStart() {
        CustomLoaderScreen loader = new CustomLoaderScreen(RuntimeEnvironment.getApplication(), null);
        // A one-element array lets the lambda count how many times the callback is called.
        int[] starts = {0};
        loader.setCallback(() -> starts[0]++);
        loader.setLoaderVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The hide comes one second after the show. The view is still VISIBLE right away and is
        // GONE only after five more seconds of looper time.
        loader.setLoaderVisibility(View.GONE);
        assertEquals(View.VISIBLE, loader.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(0, starts[0]);
        assertFalse(loader.running);

        loader.setLoaderVisibility(View.VISIBLE);
        // After twenty seconds the callback has run exactly once and progress stays at 90 instead
        // of going higher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, starts[0]);
        assertEquals(90, loader.progress);
    }
}
