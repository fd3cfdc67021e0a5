/*
 * Tests the vehicle number search screen, which is split into a first-part field and a fourth-part
 * field. The tests cover uppercasing and focus movement, the empty and invalid number toasts, the
 * offline toast, and a valid search starting SearchVehicleDetailsLoaderActivity with ACTION
 * "SAVE". They also cover the recent-searches card, which is filled from SQLite history rows
 * written through HistoryDbHelper and refreshed on resume. Tapping a row searches again, a
 * confirmed long press deletes one row, and a confirmed "clear all" empties the history and hides
 * the card.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.database.DbProvider;
import app.history.HistoryDbHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchVehicleActivityTest {
    private ActivityController<SearchVehicleActivity> controller;
    private SearchVehicleActivity activity;

    @Before
    public void setUp() {
        // Clears DbProvider's static instance field before each test, so no provider kept from an
        // earlier test's application remains.
        ReflectionHelpers.setStaticField(DbProvider.class, "instance", null);
    }

    private void open() {
        controller = Robolectric.buildActivity(SearchVehicleActivity.class).setup();
        activity = controller.get();
    }

    private void save(String regNo, String name) {
        // Writes a history row with an empty JSON object as its stored details.
        new HistoryDbHelper(activity).saveSearch(regNo, name, "{}");
    }

    private long historyRows() {
        // Counts rows in the SearchVehicleHistory table directly, independent of the adapter.
        return DatabaseUtils.queryNumEntries(DbProvider.getInstance(activity).getReadableDatabase(), "SearchVehicleHistory");
    }

    /**
     * Takes the next started intent. It returns null when nothing was launched. Otherwise it
     * checks the target activity and the SAVE action, then returns the registration number that
     * was passed.
     */
    private String startedNumber() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(SearchVehicleDetailsLoaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SAVE", intent.getStringExtra("ACTION"));
        return intent.getStringExtra("REGISTRATION_NO");
    }

    @Test
    public void typingAndSearching() {
        open();
        activity.firstPartInput.requestFocus();
        // Lowercase input is shown uppercased. After the first part holds "MH12AB", focus has
        // moved on to the fourth-part field.
        activity.firstPartInput.setText("mh12ab");
        assertEquals("MH12AB", activity.firstPartInput.getText().toString());
        assertTrue(activity.forthPartInput.isFocused());

        // With only the first part filled, the empty-number toast is shown and nothing is
        // launched.
        activity.searchButton.performClick();
        assertEquals("Please enter vehicle registration number", ShadowToast.getTextOfLatestToast());
        assertNull(startedNumber());

        // "M-1" followed by " 2" is rejected with the correct-number toast.
        activity.firstPartInput.setText("M-1");
        activity.forthPartInput.setText(" 2");
        activity.searchButton.performClick();
        assertEquals("Please enter the correct vehicle no!", ShadowToast.getTextOfLatestToast());
        assertNull(startedNumber());

        // The dash is dropped, so "MH-12AB" plus "1234" is searched as "MH12AB1234". Pressing
        // Enter in the fourth-part field searches just as the button does.
        activity.firstPartInput.setText("MH-12AB");
        activity.forthPartInput.setText("1234");
        activity.forthPartInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("MH12AB1234", startedNumber());
    }

    @Test
    public void offlineSearchToasts() {
        open();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes searchVehicle show the internet message and launch nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.searchVehicle("MH12AB1234");
        assertEquals(activity.getString(R.string.app_internet_msg), ShadowToast.getTextOfLatestToast());
        assertNull(startedNumber());
    }

    @Test
    public void historyOnResumeTapDeleteAndClearAll() {
        open();
        assertEquals(View.GONE, activity.cardViewHistories.getVisibility());
        for (int i = 1; i <= 5; i++) {
            save("KA0" + i + "AB100" + i, "Owner " + i);
        }
        // Re-saving KA01AB1001 does not add to the count: the label still says 5. It moves that
        // number to the top. The pause and resume cycle reloads the history.
        save("KA01AB1001", "Owner 1");
        controller.pause().resume();

        assertEquals(View.VISIBLE, activity.cardViewHistories.getVisibility());
        assertEquals("Recent searches (5)", activity.txvRecentHistory.getText().toString());
        // Newest first, with one blank entry at position 4.
        assertEquals(6, activity.historyAdapter.getItemCount());
        assertEquals("KA01AB1001", activity.searchHistories.get(0).getRegistrationNo());
        assertNull(activity.searchHistories.get(4).getRegistrationNo());

        RecyclerView rv = activity.findViewById(R.id.recyclerViewSearchHistories);
        // Measuring and laying out the RecyclerView creates its child views. Without this,
        // getChildAt would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 2000);
        // Child 1 is the second-newest entry, KA05AB1005, so tapping it searches that number
        // again.
        assertEquals("Owner 5", ((TextView) rv.getChildAt(1).findViewById(R.id.txvName)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals("KA05AB1005", startedNumber());

        // A long press on row 0 (KA01AB1001) opens a confirmation dialog. Confirming and idling
        // leaves four rows, and KA05AB1005 becomes first.
        rv.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, historyRows());
        assertEquals("KA05AB1005", activity.historyAdapter.historyList.get(0).getRegistrationNo());

        // Clear all also needs confirmation. It then empties the table and the adapter and hides
        // the card.
        activity.txvClearAll.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, historyRows());
        assertEquals(0, activity.historyAdapter.getItemCount());
        assertEquals(View.GONE, activity.cardViewHistories.getVisibility());
    }
}
