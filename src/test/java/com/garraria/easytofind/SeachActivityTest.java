/*
 * Tests the driving licence search screen. Setup installs a fresh RequestManager with a real
 * Volley queue whose listener records every queued request, along with the progress dialog message
 * showing at that moment. The first lookup path is logged as LOCAL_SOURCE, opens LicenceDetail for
 * a found licence and queues no Volley request. When that lookup fails because the server is down,
 * a request to searchLicenseDetails is queued instead; its result is logged as INTERNAL_SERVER and
 * either opens the details or toasts not found. The tests also cover the refusal of wrong-length
 * numbers and missing dates.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.RequestManager;
import app.search.ApiConfig;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SeachActivityTest {
    private SeachActivity activity;
    /**
     * Every Volley request queued during a test, in queue order.
     */
    private final List<Request<?>> serverRequests = new ArrayList<>();
    /**
     * Message of the progress dialog that was showing when a request was queued, or null if none
     * was showing.
     */
    private CharSequence progressAtQueue;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // The static RequestManager instance is replaced before the activity is built, so requests
        // made through it use this queue and reach the listener. tearDown stops the queue and
        // clears the instance.
        RequestManager.instance = new RequestManager(RuntimeEnvironment.getApplication());
        RequestManager.instance.requestQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        RequestManager.instance.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                serverRequests.add(request);
                Dialog dialog = ShadowDialog.getLatestDialog();
                progressAtQueue = dialog instanceof ProgressDialog && dialog.isShowing()
                        ? shadowOf((ProgressDialog) dialog).getMessage() : null;
            }
        });
        activity = Robolectric.buildActivity(SeachActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RequestManager.instance.requestQueue.stop();
        RequestManager.instance = null;
        LocalServer.stop();
    }

    /**
     * Unlike the fuel city test's helper, this one idles without advancing fake time and fails the
     * test if the condition is still false after 500 rounds of about 20 ms each.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * The month is zero-based, as in DatePicker, so (1990, 7, 15) is shown as "15-08-1990".
     */
    private void search(String number, int year, int month, int day) {
        activity.drivingNumEdit.setText(number);
        activity.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.searchButton.performClick();
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The intent is captured inside the condition, because getNextStartedActivity removes it
        // from the queue once read.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static boolean logged(String tag, String text) {
        // True when any log entry under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void foundLicenceOpensItsDetails() throws Exception {
        search("MH1220150012345", 1990, 7, 15);
        assertEquals("15-08-1990", activity.dateText.getText().toString());
        // A progress dialog is showing while the lookup runs, and it must be dismissed once
        // LicenceDetail starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        Intent intent = awaitStarted();
        assertFalse(progress.isShowing());
        assertEquals(LicenceDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("MH1220150012345", intent.getStringExtra("lcnum"));
        assertEquals("15-08-1990", intent.getStringExtra("dob"));
        // The log message holds the number, the date, the source and the status. An empty
        // serverRequests list shows this path used no Volley request.
        assertTrue(logged("jfdkjfdkfklje", "MH1220150012345 15-08-1990 LOCAL_SOURCE 200 Success"));
        assertTrue(serverRequests.isEmpty());

        LicenceDetail detail = Robolectric.buildActivity(LicenceDetail.class, intent).setup().get();
        // Each pair holds an expected text and a view id name. The name is resolved to an id at
        // runtime with getIdentifier.
        String[][] shown = {{"Ravi Kumar", "hnametxt"}, {"10-03-2015", "issuedate"}, {"Renewal of DL", "trastxt"},
                {"10-03-2015", "validtxt"}, {"14-08-2030", "validtotxt"}, {"LMV, MCWG", "vclasstxt"}, {"ACTIVE", "statustxt"}};
        for (String[] field : shown) {
            int id = detail.getResources().getIdentifier(field[1], "id", detail.getPackageName());
            assertEquals(field[0], ((TextView) detail.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void unknownLicenceIsNotFound() throws Exception {
        search("KA0120200000000", 1990, 7, 15);
        waitFor(() -> logged("jfdkjfdkfklje", "errorr: NOt Found"));
        // A not-found lookup starts no activity and queues no Volley request.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(serverRequests.isEmpty());
    }

    @Test
    public void numberOfAnotherLengthOrNoDateIsRefused() {
        // A 14-character number is refused with a toast and no progress dialog.
        activity.drivingNumEdit.setText("MH122015001234");
        activity.searchButton.performClick();
        assertEquals("Enter Valid Details !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // The toast is reset so that the next assertion can only match a toast from the second
        // click.
        ShadowToast.reset();
        // A 15-character number is still refused while no date has been picked.
        activity.drivingNumEdit.setText("MH1220150012345");
        activity.searchButton.performClick();
        assertEquals("Enter Valid Details !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** The lookup cannot reach its source; the server search takes over when it is back. */
    private void searchWhileLookupFails(String number, int year, int month, int day) throws Exception {
        // The server is stopped so the first lookup fails. Running AsyncTasks inline makes that
        // failure happen during search(), before the server starts again.
        LocalServer.stop();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        search(number, year, month, day);
        LocalServer.start();
        waitFor(() -> !serverRequests.isEmpty());
        String body = new String(serverRequests.get(0).getBody(), "UTF-8");
        // The queued body must carry the number as licenseNo and key_skip_db set to false, and the
        // loading message must have been showing when it was queued.
        assertTrue(body, body.contains("\"licenseNo\":\"" + number + "\"") && body.contains("\"key_skip_db\":false"));
        assertEquals(ApiConfig.baseUrl + "searchLicenseDetails", serverRequests.get(0).getUrl());
        assertEquals(activity.getString(R.string.loading), progressAtQueue);
    }

    @Test
    public void serverFallbackOpensAFoundLicence() throws Exception {
        // January 2 with this number is found by the server and opens the details with hname and
        // vclass extras.
        searchWhileLookupFails("DL0420180098765", 1995, 0, 2);
        Intent intent = awaitStarted();
        assertEquals("Anita Sharma", intent.getStringExtra("hname"));
        assertEquals("MCWG", intent.getStringExtra("vclass"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("nfkdkfjfkjdkjkdj", "DL0420180098765 02-01-1995 INTERNAL_SERVER 200 Success"));
    }

    @Test
    public void serverFallbackToastsNotFound() throws Exception {
        // The same number with January 3 is not found, so only the date decides the outcome. The
        // result is a toast and no started activity.
        searchWhileLookupFails("DL0420180098765", 1995, 0, 3);
        waitFor(() -> "Check your Details, Not Found !".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
