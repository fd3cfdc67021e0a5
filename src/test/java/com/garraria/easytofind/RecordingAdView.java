package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** A banner that notes the last lifecycle call the screen made on it. */
class RecordingAdView extends AdView {

    String last = "";

    RecordingAdView(Activity activity) {
        super(activity);
    }

    @Override
    public void pause() {
        last = "pause";
    }

    @Override
    public void resume() {
        last = "resume";
    }

    @Override
    public void destroy() {
        last = "destroy";
    }

    /**
     * Checks the screen's banner (unit id, width in dp), then puts a recording banner in its field
     * and checks that the screen pauses, resumes and destroys it.
     */
    static void assertBanner(ActivityController<? extends Activity> controller, String unitId, Consumer<AdView> field) {
        Activity activity = controller.get();
        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(unitId, banner.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());

        RecordingAdView recorder = new RecordingAdView(activity);
        field.accept(recorder);
        controller.pause();
        assertEquals("pause", recorder.last);
        controller.resume();
        assertEquals("resume", recorder.last);
        controller.pause().stop().destroy();
        assertEquals("destroy", recorder.last);
    }
}
