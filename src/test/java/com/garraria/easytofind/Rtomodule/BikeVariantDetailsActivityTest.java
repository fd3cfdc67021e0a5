/*
 * Robolectric tests for the bike variant details screen, run against a local server that is
 * started before each test and stopped after it. The open helper launches the activity with a
 * model and a variant in its intent. It waits until the features fragment's requestSuccess flag is
 * true, then drains the main looper before any assertion runs. The tests check the combined title,
 * the three tabs and their row counts, the no-result text shown for an unknown variant id, and
 * that both up and back finish the activity.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.QuizScreensTest;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariant;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.pages.PageFragment;
import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class BikeVariantDetailsActivityTest {

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    private BikeVariantDetailsActivity open(int variantId) throws InterruptedException {
        // The model JSON here supplies the "Classic 350" half of the action bar title that the
        // first test checks.
        Intent intent = BikeModelDetailsActivityTest.intentFor(BikeVariantDetailsActivity.class, "{\"id\":1,\"bikeModelName\":\"Classic 350\"}");
        // Gson fills only id and variantName. The id is the only value that changes between tests:
        // 11 has data on the local server and 999 has none.
        intent.putExtra("BIKE_VARIANT", new Gson().fromJson("{\"id\":" + variantId + ",\"variantName\":\"Redditch\"}", BikeVariant.class));
        BikeVariantDetailsActivity activity = Robolectric.buildActivity(BikeVariantDetailsActivity.class, intent).setup().get();
        // Only the features fragment's flag is polled. Idling the looper afterwards runs any
        // main-thread work the replies have posted, so the other tabs are bound before the caller
        // asserts.
        BikeModelDetailsActivityTest.awaitReply(() -> activity.featuresFragment.requestSuccess);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the attribute list adapter from a fragment's view, so the fragment's view must already
     * exist.
     */
    private static RecyclerView.Adapter<?> shown(PageFragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.recyclerViewAttributes)).getAdapter();
    }

    @Test
    public void variantOpensWithItsThreeTabsFilled() throws Exception {
        BikeVariantDetailsActivity activity = open(11);

        // The title is the model name and the variant name joined by one space.
        assertEquals("Classic 350 Redditch", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(3, activity.tabs.getTabCount());
        // Tab index 1 is the second of the three tabs.
        assertEquals(activity.getString(R.string.tab_specification), activity.tabs.getTabAt(1).getText().toString());
        assertEquals(1, shown(activity.overviewFragment).getItemCount());
        assertEquals(2, shown(activity.specificationFragment).getItemCount());
        assertEquals(1, shown(activity.featuresFragment).getItemCount());
        assertEquals("Features", activity.featuresFragment.attributes.get(0).getKey());

        RecyclerView overview = activity.overviewFragment.getView().findViewById(R.id.recyclerViewAttributes);
        ViewGroup rows = QuizScreensTest.row(overview, 0).findViewById(R.id.layoutAttributeList);
        assertEquals(2, rows.getChildCount());
        // Row 0 is counted before and after a full rebind. Both counts must be 2, so rebinding
        // must not append the attribute views again to layoutAttributeList.
        overview.getAdapter().notifyDataSetChanged();
        rows = QuizScreensTest.row(overview, 0).findViewById(R.id.layoutAttributeList);
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void unknownVariantShowsNoResultInEachTab() throws Exception {
        BikeVariantDetailsActivity activity = open(999);

        // For variant 999, every tab, not only the features tab, must show the no_result_found
        // string.
        for (PageFragment page : new PageFragment[]{activity.overviewFragment, activity.specificationFragment, activity.featuresFragment}) {
            TextView noResultText = page.getView().findViewById(R.id.noResultTv);
            assertEquals(activity.getString(R.string.no_result_found), noResultText.getText().toString());
        }
    }

    @Test
    public void upAndBackFinish() throws Exception {
        BikeVariantDetailsActivity up = open(11);
        // android.R.id.home is the menu item id of the action bar's up button.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());

        // A second activity is built because the first one is already finishing.
        BikeVariantDetailsActivity back = open(11);
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
