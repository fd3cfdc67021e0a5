/*
 * Runs BikeModelDetailsActivity against backend.LocalServer, which is started before and stopped
 * after each test. Each test passes a BikeModel that Gson builds from a short JSON string as the
 * "BIKE_MODEL" extra. open waits until the content layout or the empty layout is visible. The
 * tests then check a model that is found, a discontinued model, no network, an unknown id and a
 * failed request. Ids 1, 2 and 999 are the three models the server is expected to answer
 * differently.
 */
package com.garraria.easytofind.Rtomodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModel;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariant;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class BikeModelDetailsActivityTest {

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    static Intent intentFor(Class<?> screen, String modelJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Gson fills only the fields named in the JSON; every other field keeps its default value.
        intent.putExtra("BIKE_MODEL", new Gson().fromJson(modelJson, BikeModel.class));
        return intent;
    }

    /** Idles the main looper until the screen's request has been answered. */
    static void awaitReply(BooleanSupplier answered) throws InterruptedException {
        // A first idle runs callbacks already posted. The reply comes on another thread, so this
        // polls up to 100 times at 50 ms, about 5 s, and on timeout simply returns so the
        // assertions report the failure.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !answered.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private BikeModelDetailsActivity open(String modelJson) throws InterruptedException {
        BikeModelDetailsActivity activity = Robolectric.buildActivity(BikeModelDetailsActivity.class,
                intentFor(BikeModelDetailsActivity.class, modelJson)).setup().get();
        // Waiting on either layout lets both the success paths and the failure paths end the wait.
        awaitReply(() -> activity.contentLayout.getVisibility() == View.VISIBLE
                || activity.emptyLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void modelOpensWithItsDetailsAndOpensAVariant() throws Exception {
        BikeModelDetailsActivity activity = open("{\"id\":1,\"bikeModelName\":\"Classic 350\"}");

        assertEquals("Classic 350", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals("Royal Enfield", activity.brandNameText.getText().toString());
        assertEquals("₹ 1,93,080", activity.priceText.getText().toString());
        assertEquals(View.VISIBLE, activity.bs6Text.getVisibility());
        assertEquals(View.GONE, activity.discontinuedText.getVisibility());
        assertEquals(View.VISIBLE, activity.colorsCard.getVisibility());
        assertEquals(2, activity.colorAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.variantsCard.getVisibility());
        assertEquals(2, activity.variantAdapter.getItemCount());

        // Idling lets the variant list lay out its children before getChildAt(1). That second
        // child carries variant id 12, and model id 1 is passed along with it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.variantList.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BikeVariantDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, ((BikeVariant) started.getSerializableExtra("BIKE_VARIANT")).getId());
        assertEquals(1, ((BikeModel) started.getSerializableExtra("BIKE_MODEL")).getId());
    }

    @Test
    public void discontinuedModelWithoutColoursOrVariantsHidesThem() throws Exception {
        BikeModelDetailsActivity activity = open("{\"id\":2,\"bikeModelName\":\"Pulsar 150 BS4\"}");

        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.bs6Text.getVisibility());
        assertEquals(View.VISIBLE, activity.discontinuedText.getVisibility());
        assertEquals(View.GONE, activity.colorsCard.getVisibility());
        assertEquals(View.GONE, activity.variantsCard.getVisibility());
    }

    @Test
    public void offlineShowsTheNoNetworkMessage() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the screen sees no connection, so it shows
        // no_network_message instead of content.
        shadowOf(manager).setActiveNetworkInfo(null);
        BikeModelDetailsActivity activity = open("{\"id\":1,\"bikeModelName\":\"Classic 350\"}");

        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        assertEquals(activity.getString(R.string.no_network_message), activity.noResultText.getText().toString());
    }

    @Test
    public void unknownModelShowsNoResult() throws Exception {
        // Id 999 is answered with no result, so the empty layout shows no_result_found.
        BikeModelDetailsActivity activity = open("{\"id\":999,\"bikeModelName\":\"Unknown\"}");

        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(activity.getString(R.string.no_result_found), activity.noResultText.getText().toString());
    }

    @Test
    public void failedRequestShowsTheErrorAndBackFinishes() throws Exception {
        // Stopping the server before opening makes the request fail, which leads to the no_info
        // message; back through the dispatcher then finishes the screen.
        LocalServer.stop();
        BikeModelDetailsActivity activity = open("{\"id\":1,\"bikeModelName\":\"Classic 350\"}");

        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(activity.getString(R.string.no_info), activity.noResultText.getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(true, activity.isFinishing());
    }
}
