/*
 * Tests that a licence lookup which comes back empty or unreadable is logged and ends without
 * starting a screen. ResultLogger is run directly on the activity's entered number and date, while
 * LicenseResponseListener is fed a raw JSON reply.
 */
package app.wellerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garraria.easytofind.SeachActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.request.LicenseResult;

@RunWith(RobolectricTestRunner.class)
public class LicenceResultsTest {
    private final SeachActivity activity = Robolectric.buildActivity(SeachActivity.class).setup().get();

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void resultWithoutBothInfoBlocksOpensNothing() {
        activity.drivingNum = "MH1220150012345";
        activity.selectedDate = "15-08-1990";
        // A null result logs the number, the date, the source and a 500 "Null Response" status
        // under the logger's tag.
        new ResultLogger(new ActivityRef(activity), null).run();
        assertTrue(logged("jfdkjfdkfklje", "MH1220150012345 15-08-1990 LOCAL_SOURCE 500 Null Response"));

        LicenseResult result = new LicenseResult();
        result.primaryInfo = "Ravi Kumar";
        result.secondaryInfo = "";
        // primaryInfo alone is not enough: with secondaryInfo empty, the result is logged as 404
        // and no screen opens.
        new ResultLogger(new ActivityRef(activity), result).run();
        assertTrue(logged("jfdkjfdkfklje", "LOCAL_SOURCE 404 Info Not Found"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreadableServerReplyIsNotFound() throws Exception {
        // A 200 status whose details field is a plain string cannot be read as a result. It is
        // logged as 500 under the listener's own tag, and the user gets a not-found toast.
        new LicenseResponseListener(activity).onResponse(new JSONObject("{\"statusCode\":200,\"details\":\"x\"}"));
        assertTrue(logged("nfkdkfjfkjdkjkdj", "INTERNAL_SERVER 500 Null Response"));
        assertEquals("Check your Details, Not Found !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
