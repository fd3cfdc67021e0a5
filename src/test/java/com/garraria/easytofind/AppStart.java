/*
 * The start screen is rebuilt from the intent the splash started, and the main looper is drained.
 * Then print walks the window's view tree and those of any dialogs still showing, writing an
 * indented text outline to standard output.
 */
package com.garraria.easytofind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.LocalServer;

/**
 * The start: `mvn -B test -Dtest=AppStart`. Starts the local server, launches the splash screen,
 * lets its 6 s pass and prints what the start screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Runs before the application is created, so its config request goes to the local server. */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 6 s of the splash, with real time for the config reply to come in.
        for (int i = 0; i < 60; i++) {
            // Sixty rounds of 100 ms give 6 s of looper time, and the 50 ms sleeps add 3 s of real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());
        // Building the start screen from the splash's own intent carries any extras it set.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Runs work the start screen posted while starting, such as showing dialogs, before the
        // tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + start.getTitle() + " ==");
        print(start.getWindow().getDecorView(), "");
        // Robolectric keeps every dialog that was shown, so closed ones are filtered out with
        // isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog ==");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        LocalServer.stop();
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id get an empty name, which keeps them out of the bare-button branch
        // below.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // At most one line is printed per view, in this order: a TextView with text (plus its id
        // when clickable), a banner ad with its unit id, or a clickable view that has an id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText() + (view.isClickable() ? " [button " + id + "]" : ""));
        } else if (view instanceof AdView) {
            System.out.println(indent + "[banner ad, unit " + ((AdView) view).getAdUnitId() + "]");
        } else if (view.isClickable() && !id.isEmpty()) {
            System.out.println(indent + "[button " + id + "]");
        }
        // Children are printed one space deeper than their parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
