/*
 * Tests the vehicle details loader, which loads the details for REGISTRATION_NO from the local
 * server behind CustomLoaderScreen. A known number shows the vehicle data and its challans and is
 * written to the SearchVehicleHistory and VehicleDetailsHistory tables. An unknown number shows
 * the server's message and writes no history row. DbProvider's static instance is cleared before
 * each test.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.database.DbProvider;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SearchVehicleDetailsLoaderActivityTest {

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(DbProvider.class, "instance", null);
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * The loader must be visible right after setup. The helper then advances two seconds of fake
     * time and polls, up to 200 times 25 ms of real time, while the loader's running flag is set,
     * so the network reply can arrive. One more fake second lets the hide finish before GONE is
     * asserted.
     */
    private SearchVehicleDetailsLoaderActivity load(String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVehicleDetailsLoaderActivity.class)
                .putExtra("REGISTRATION_NO", number).putExtra("ACTION", "SAVE");
        SearchVehicleDetailsLoaderActivity activity = Robolectric.buildActivity(SearchVehicleDetailsLoaderActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.loaderScreen.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 200 && activity.loaderScreen.running; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.loaderScreen.getVisibility());
        return activity;
    }

    private Cursor history(SearchVehicleDetailsLoaderActivity activity) {
        // Rows are sorted by search_order ascending, so the last row is the most recent search.
        return DbProvider.getInstance(activity).getReadableDatabase()
                .rawQuery("SELECT reg_no, name, search_order FROM SearchVehicleHistory ORDER BY search_order", null);
    }

    @Test
    public void knownNumberShowsDetailsAndChallansAndIsSaved() throws Exception {
        SearchVehicleDetailsLoaderActivity activity = load("MH12AB1234");
        assertEquals(View.VISIBLE, activity.layoutVehicleDetails.getVisibility());
        assertEquals("MARUTI SUZUKI SWIFT VXI", ((TextView) activity.findViewById(R.id.txvMakerModel)).getText().toString());
        assertEquals("Challans (2)", activity.txvChallanTitle.getText().toString());

        RecyclerView rv = activity.findViewById(R.id.recyclerViewChallans);
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 2000);
        View pending = rv.getChildAt(0);
        assertEquals("Challan No. MH1234567890123", ((TextView) pending.findViewById(R.id.txvChallanNoValue)).getText().toString());
        // The amount is shown with a rupee sign and one space before the number.
        assertEquals("₹ 500", ((TextView) pending.findViewById(R.id.txvChallanAmount)).getText().toString());
        // The payment date layout is hidden for the first challan and shown for the second.
        assertEquals(View.GONE, pending.findViewById(R.id.layoutPaymentDate).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.layoutPaymentDate).getVisibility());

        Cursor cursor = history(activity);
        assertTrue(cursor.moveToFirst());
        assertEquals("MH12AB1234", cursor.getString(0));
        // The history row stores the name as "R****** K****".
        assertEquals("R****** K****", cursor.getString(1));
        cursor.close();

        // Searching another number, then the first again, keeps one row each with the first on top.
        load("DL3CAB0001");
        // After three saves there are still only two rows. The re-searched number is last by order
        // and holds search_order 3, the value of the latest save, rather than having a second row.
        load("MH12AB1234");
        cursor = history(activity);
        assertEquals(2, cursor.getCount());
        assertTrue(cursor.moveToLast());
        assertEquals("MH12AB1234", cursor.getString(0));
        assertEquals(3, cursor.getLong(2));
        cursor.close();
        // The stored details also keep one row for each distinct number.
        assertEquals(2, DatabaseUtils.queryNumEntries(DbProvider.getInstance(activity).getReadableDatabase(), "VehicleDetailsHistory"));
    }

    @Test
    public void unknownNumberShowsServerMessage() throws Exception {
        SearchVehicleDetailsLoaderActivity activity = load("XX00ZZ9999");
        // An unknown number shows the server's "Not Found" text, keeps the details layout hidden
        // and adds no history row.
        assertEquals(View.VISIBLE, activity.txvMessage.getVisibility());
        assertEquals("Not Found", activity.txvMessage.getText().toString());
        assertEquals(View.GONE, activity.layoutVehicleDetails.getVisibility());
        Cursor cursor = history(activity);
        assertFalse(cursor.moveToFirst());
        cursor.close();
    }
}
