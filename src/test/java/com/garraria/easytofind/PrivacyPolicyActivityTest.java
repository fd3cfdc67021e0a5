/*
 * Stores a banner unit id under "admbannerid" in the "USER PREFS" preferences before launching the
 * privacy screen. It then checks that the first text in its content starts with "Privacy Policy",
 * and hands the controller to RecordingAdView.assertBanner to check the banner and its lifecycle
 * calls.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsThePolicyAndABannerThatFollowsTheScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER PREFS", 0).edit()
                .putString("admbannerid", "privacy-unit").commit();
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        // Walks fixed child positions from the content root, so this depends on the layout's
        // nesting staying the same.
        ViewGroup content = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        TextView policy = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(policy.getText().toString().startsWith("Privacy Policy"));
        RecordingAdView.assertBanner(controller, "privacy-unit", banner -> controller.get().adView = banner);
    }
}
