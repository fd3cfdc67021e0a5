/*
 * Drives the home screen under Robolectric: it is reached by tapping the start button, its two
 * search tabs are switched, and each tile is clicked in turn. For every click the helpers take the
 * next started intent from the shadow activity and check which screen it targets and which single
 * extra it carries. getNextStartedActivity consumes that intent, so each click is followed by
 * exactly one check. The static flags MainActivity.isCarInfo and MainActivity.isStateSearch
 * outlive a single test, so the cases that read isStateSearch set it first.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garraria.easytofind.Rtomodule.SearchVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the intent the click started, or null if it started nothing; in that case the
     * caller's getComponent call fails with a NullPointerException instead of a clear assertion.
     */
    private static Intent click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * A null extra means no extras are expected: the value must also be null, and the intent's
     * extras must be absent or empty. Otherwise the extra is compared with Object.equals, so
     * passing int 4 checks that the extra is an Integer equal to 4.
     */
    private static void assertOpens(MainActivity home, int id, Class<?> screen, String extra, Object value) {
        Intent intent = click(home, id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // When extra is null this reduces to assertEquals(value, null), which is why callers pass
        // null for value too.
        assertEquals(value, extra == null ? null : intent.getExtras().get(extra));
        if (extra == null) {
            assertTrue(intent.getExtras() == null || intent.getExtras().isEmpty());
        }
    }

    @Test
    public void homeOpensFromStart_tabsSwitchHighlightAndSearchTarget() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.startbtn).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Building home from the start screen's own intent launches it the way the app does.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, home.adapter.getItemCount());

        // Selecting the licence tab changes the search label, gives only the selected tab a
        // background, and makes its text white while the other tab's text is black. The search row
        // then opens SeachActivity with no extras.
        home.dl_txt.performClick();
        assertEquals("Search Driving Licence", home.searchtxt.getText().toString());
        assertNotNull(home.dl_txt.getBackground());
        assertNull(home.rc_txt.getBackground());
        assertEquals(home.getColor(R.color.white), home.dl_txt.getCurrentTextColor());
        assertEquals(home.getColor(R.color.black), home.rc_txt.getCurrentTextColor());
        assertOpens(home, R.id.search_ll, SeachActivity.class, null, null);

        // The vehicle tab reverses the highlight and points the same search row at
        // SearchVehicleActivity.
        home.rc_txt.performClick();
        assertEquals("Search Vehicle Details", home.searchtxt.getText().toString());
        assertNotNull(home.rc_txt.getBackground());
        assertNull(home.dl_txt.getBackground());
        assertOpens(home, R.id.search_ll, SearchVehicleActivity.class, null, null);
    }

    @Test
    public void tilesOpenTheirScreensWithTheirExtras() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both tiles open the same screen and differ only in the static isCarInfo flag, so this
        // order matters: the flag is false after the bike tile and true after the car tile.
        assertOpens(home, R.id.bikeinfoll, vehicalinfoActivity.class, null, null);
        assertFalse(MainActivity.isCarInfo);
        assertOpens(home, R.id.cardinfoll, vehicalinfoActivity.class, null, null);
        assertTrue(MainActivity.isCarInfo);

        // Clearing the flag first shows that the "more" tile leaves it false rather than
        // inheriting a value from earlier.
        MainActivity.isStateSearch = false;
        assertOpens(home, R.id.morecode, RtoOffice.class, null, null);
        assertFalse(MainActivity.isStateSearch);
        int[] states = {R.id.telangll, R.id.gujarat, R.id.bihar, R.id.assam, R.id.keral};
        // Names are compared exactly, including their case, so "bihar" must arrive in lower case.
        String[] names = {"Telangana", "Gujarat", "bihar", "assam", "kerala"};
        for (int i = 0; i < states.length; i++) {
            MainActivity.isStateSearch = false;
            assertOpens(home, states[i], RtoOffice.class, "state", names[i]);
            assertTrue(MainActivity.isStateSearch);
        }

        int[] celebrities = {R.id.tata, R.id.mukes, R.id.anand, R.id.achary};
        // The fourth celebrity tile sends position 4, not 3.
        int[] positions = {0, 1, 2, 4};
        for (int i = 0; i < celebrities.length; i++) {
            assertOpens(home, celebrities[i], CcarDetailActivity.class, "pos", positions[i]);
        }
        assertOpens(home, R.id.morecelibr, CarcelistActivity.class, null, null);

        // Links are listed in the order of their pos extra, so index i is the expected value, from
        // 0 through 6.
        int[] links = {R.id.nocll, R.id.reassignll, R.id.certill, R.id.hpll, R.id.reneall, R.id.addresll, R.id.dulplicll};
        for (int i = 0; i < links.length; i++) {
            assertOpens(home, links[i], UsefullinksActivity.class, "pos", i);
        }

        assertOpens(home, R.id.traficll, TraficsignActivity.class, "pos", 4);
        assertOpens(home, R.id.questionll, QuestionbankActivity.class, null, null);
        assertOpens(home, R.id.numberll, NumbergenActivity.class, null, null);
        assertOpens(home, R.id.licinfoll, DlinformationActivity.class, null, null);
        assertOpens(home, R.id.lictestll, QExamActivity.class, null, null);
    }
}
