/*
 * Each test launches RtoOffice with an intent, idles the main looper, and reads rows through
 * QuizScreensTest.row. The list mixes state header rows with office rows, and both are counted in
 * ALL_ROWS. State filtering, text search and back handling change only what the adapter shows,
 * while officeList keeps every row. Tapping an office row passes an RtoDetails to
 * RTODetailActivity, whose map and site actions are checked both with and without an app that can
 * handle them. The static MainActivity.isStateSearch is cleared before each test.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import f7.RtoDetails;

/** The RTO office list from office.json, its search, and the office details. */
@RunWith(RobolectricTestRunner.class)
public class RtoOfficeTest {

    /**
     * Tied to the contents of office.json; any change to that asset changes this count.
     */
    private static final int ALL_ROWS = 18; // office.json: 6 state headers and 12 offices

    @Before
    public void clearStateFlag() {
        MainActivity.isStateSearch = false;
    }

    private static RtoOffice open(Intent intent) {
        RtoOffice activity = Robolectric.buildActivity(RtoOffice.class, intent).setup().get();
        // Idling runs any work posted to the main looper during setup before the test reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Throws ClassCastException unless the background is a ColorDrawable; header rows use
        // colorPrimary and office rows use transparent.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void listShowsStateHeadersAndOfficesStyledApart() {
        RtoOffice activity = open(new Intent());
        assertEquals(ALL_ROWS, activity.adapter.getItemCount());

        // Row 0 is a state header and row 1 is its first office; they share one layout and differ
        // only in gravity and background.
        View header = QuizScreensTest.row(activity.stateList, 0);
        TextView headerName = header.findViewById(R.id.tvNameOfCityState);
        assertEquals("Tamil Nadu", headerName.getText().toString());
        assertEquals("TN", text(header, R.id.tvCityCode));
        assertEquals(Gravity.CENTER, headerName.getGravity());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), background(headerName));

        View office = QuizScreensTest.row(activity.stateList, 1);
        TextView officeName = office.findViewById(R.id.tvNameOfCityState);
        assertEquals("Chennai Central", officeName.getText().toString());
        assertEquals("TN-01", text(office, R.id.tvCityCode));
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, officeName.getGravity());
        assertEquals(Color.TRANSPARENT, background(officeName));
    }

    @Test
    public void stateTileOpensTheListFilteredToThatState() {
        // With the flag set, the lower-case extra "kerala" gives three rows whose state is
        // "Kerala". officeList still holds all 18 rows, and the flag is cleared again afterwards.
        MainActivity.isStateSearch = true;
        RtoOffice activity = open(new Intent().putExtra("state", "kerala"));

        assertEquals(3, activity.adapter.getItemCount());
        for (RtoDetails office : activity.adapter.items) {
            assertEquals("Kerala", office.state);
        }
        assertEquals(ALL_ROWS, activity.officeList.size());
        assertFalse(MainActivity.isStateSearch);
    }

    @Test
    public void searchFiltersByDistrictOrStateAndCloseRestoresTheList() {
        RtoOffice activity = open(new Intent());
        activity.findViewById(R.id.ibtnSearch).performClick();
        assertTrue(activity.searchOpen);
        assertEquals(View.VISIBLE, activity.searchHeader.getVisibility());

        // setText alone triggers filtering. "PAT" matches the district Patna regardless of case,
        // and "assam" matches three rows by state.
        activity.searchEdit.setText("PAT");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Patna", activity.adapter.items.get(0).district);

        activity.searchEdit.setText("assam");
        assertEquals(3, activity.adapter.getItemCount());

        // Closing the search clears the text and brings back all 18 rows.
        activity.findViewById(R.id.rlClose).performClick();
        assertFalse(activity.searchOpen);
        assertEquals("", activity.searchEdit.getText().toString());
        assertEquals(ALL_ROWS, activity.adapter.getItemCount());
    }

    @Test
    public void backClosesAnOpenSearchFirstThenLeaves() {
        RtoOffice activity = open(new Intent());
        activity.findViewById(R.id.ibtnSearch).performClick();
        activity.searchEdit.setText("gujarat");

        // Back first only closes an open search and restores the full list; the on-screen back
        // button then finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.searchOpen);
        assertFalse(activity.isFinishing());
        assertEquals(ALL_ROWS, activity.adapter.getItemCount());

        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnOfficeOpensItsDetailsWithMapAndSiteIntents() {
        RtoOffice activity = open(new Intent());
        QuizScreensTest.row(activity.stateList, 0).findViewById(R.id.tvNameOfCityState).performClick();
        // A header row starts nothing, so only office rows open details.
        assertNull(shadowOf(activity).getNextStartedActivity());

        QuizScreensTest.row(activity.stateList, 1).findViewById(R.id.tvNameOfCityState).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RTODetailActivity.class.getName(), started.getComponent().getClassName());
        RtoDetails office = (RtoDetails) started.getSerializableExtra("RTO_DETAILS_OBJ");

        RTODetailActivity detail = Robolectric.buildActivity(RTODetailActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("Chennai Central", text(root, R.id.txtCityName));
        assertEquals("Chennai Central", text(root, R.id.tvDistractName));
        assertEquals("Tamil Nadu", text(root, R.id.tvStateName));
        assertEquals("TN-01", text(root, R.id.tvRtoCode));
        assertEquals(office.address, text(root, R.id.tvRtoAddress));
        // The pincode shown is the last part of the address, 600023 for this office.
        assertTrue(office.address.endsWith(text(root, R.id.tvPincode)));
        assertEquals("600023", text(root, R.id.tvPincode));
        assertEquals(office.phone, text(root, R.id.tvPhoneNo));
        assertEquals(office.website, text(root, R.id.tvRtoWebsite));

        detail.findViewById(R.id.gotomap).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address is appended to the geo query exactly as stored.
        assertEquals("geo:0,0?q=" + office.address, map.getData().toString());

        detail.findViewById(R.id.gotosite).performClick();
        Intent site = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse(office.website), site.getData());
    }

    @Test
    public void withNoAppToOpenThemTheSiteShowsAnErrorAndTheAddressOpensOnTheWeb() {
        RtoOffice activity = open(new Intent());
        QuizScreensTest.row(activity.stateList, 1).findViewById(R.id.tvNameOfCityState).performClick();
        RTODetailActivity detail = Robolectric.buildActivity(RTODetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // site tap then records no started activity and shows error_message.
        shadowOf(detail.getApplication()).checkActivities(true);

        detail.findViewById(R.id.gotosite).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + detail.details.address));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(web, browser);
        for (int id : new int[]{R.id.tvRtoAddress, R.id.gotomap}) {
            detail.findViewById(id).performClick();
            assertEquals(web.getData(), shadowOf(detail).getNextStartedActivity().getData());
        }
    }
}
