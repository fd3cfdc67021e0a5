/*
 * Robolectric tests of AdManager's click gate, promo dialog, held interstitials and native-ad
 * fallback, driven through its static fields. setUp resets every static the tests touch, because
 * that state outlives a single test method. prefs is the same "USER PREFS" file AdManager
 * consults, so a test turns a feature on or off by writing to it before calling in.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garraria.easytofind.R;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    private SharedPreferences prefs;

    /** An interstitial that was loaded: it notes where it was shown and its callback. */
    static class HeldInterstitial extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            // Records the host activity instead of showing anything, so a test can tell which slot
            // was used.
            shownOn = activity;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Kept so a test can fire the showed and dismissed events by hand.
            this.callback = callback;
        }
    }

    @Before
    public void setUp() {
        AdManager.firstInterstitialAd = null;
        AdManager.secondInterstitialAd = null;
        AdManager.firstNativeAd = null;
        AdManager.secondNativeAd = null;
        AdManager.clickCount = 0;
        AdManager.firstNativeLoadPending = true;
        AdManager.secondNativeLoadPending = true;
        AdManager.nativeShowCounter = 0;
        AdManager.firstNativeLoadCount = 0;
        AdManager.secondNativeLoadCount = 0;
        // setup() drives the plain host activity through create, start and resume, so dialogs can
        // be shown on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = activity.getSharedPreferences("USER PREFS", 0);
    }

    /**
     * Every promo click target opens the same link, with a fixed browser package and the
     * instant-apps extra set; all three are checked here for each of them.
     */
    private void assertPromoLink(Intent intent) {
        assertEquals("http://1135.win.qureka.com/", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
    }

    @Test
    public void promoDialogShowsOnlyOnCallsThatPassTheGate() {
        // With the show-after-click value at 3 and clickCount starting at 1, the three calls raise
        // clickCount to 2, 3 and 4. Only the third call shows the dialog.
        prefs.edit().putInt("AdmShowclick", 3).commit();
        AdManager.clickCount = 1;
        AdManager.showInterstitial(activity);
        AdManager.showInterstitial(activity);
        assertNull(ShadowDialog.getLatestDialog());
        AdManager.showInterstitial(activity);
        assertEquals(4, AdManager.clickCount);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back and outside taps cannot dismiss it; only the close button does,
        // as checked at the end.
        assertFalse(shadowOf(dialog).isCancelable());
        String title = ((TextView) dialog.findViewById(R.id.cigo_tv_GameName)).getText().toString();
        // The title is picked from AdManager.titles, so the test checks membership rather than a
        // fixed string.
        assertTrue(Arrays.asList(AdManager.titles).contains(title));
        dialog.findViewById(R.id.btn_play).performClick();
        assertPromoLink(shadowOf(activity).getNextStartedActivity());
        dialog.findViewById(R.id.aigo_img_Interstitial).performClick();
        assertPromoLink(shadowOf(activity).getNextStartedActivity());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPromoDialogOnTheFirstCallOrWhenSwitchedOff() {
        // clickCount is 0 after setUp, and this first call shows nothing.
        AdManager.showInterstitial(activity);
        assertNull(ShadowDialog.getLatestDialog());
        // With Interqureka at 0, no dialog appears even though clickCount is already past the
        // first call.
        prefs.edit().putInt("Interqureka", 0).commit();
        AdManager.clickCount = 2;
        AdManager.showInterstitial(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void heldInterstitialsAreShownAndTheirSlotsCleared() {
        HeldInterstitial first = new HeldInterstitial();
        HeldInterstitial second = new HeldInterstitial();
        AdManager.firstInterstitialAd = first;
        AdManager.secondInterstitialAd = second;
        // With clickCount at 2 this call is allowed to show. The first slot is used before the
        // second, and no promo dialog appears while an ad is held.
        AdManager.clickCount = 2;
        AdManager.showInterstitial(activity);
        assertSame(activity, first.shownOn);
        assertNull(second.shownOn);
        assertNull(ShadowDialog.getLatestDialog());
        // Firing the showed event empties the first slot. The second slot is emptied on dismissal
        // below, so each callback clears its own slot.
        first.callback.onAdShowedFullScreenContent();
        assertNull(AdManager.firstInterstitialAd);

        // With the first slot now empty, the next call allowed to show falls to the second slot.
        AdManager.clickCount = 4;
        AdManager.showInterstitial(activity);
        assertSame(activity, second.shownOn);
        second.callback.onAdDismissedFullScreenContent();
        assertNull(AdManager.secondInterstitialAd);
    }

    @Test
    public void promoCardStandsInForAMissingNativeAd() {
        // No native ad is held after setUp, so showNativeAd takes the promo path.
        TemplateView template = new TemplateView(activity, null);
        ImageView image = new ImageView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.setVisibility(View.GONE);
        // The promo card goes into the frame, which becomes visible, while the image and template
        // are hidden.
        AdManager.showNativeAd(activity, template, image, frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, template.getVisibility());
        frame.findViewById(R.id.btn_playgame).performClick();
        assertPromoLink(shadowOf(activity).getNextStartedActivity());
        frame.findViewById(R.id.gamebanner).performClick();
        assertPromoLink(shadowOf(activity).getNextStartedActivity());

        // With Nativequreka at 0 nothing is added to a fresh frame, so that preference switches
        // the promo card off.
        prefs.edit().putInt("Nativequreka", 0).commit();
        FrameLayout other = new FrameLayout(activity);
        AdManager.showNativeAd(activity, template, image, other);
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void failedFirstNativeLoadFallsThroughAndEverySecondFallbackReArms() {
        // The first load fails here. The second-slot count stays at 0 until the main looper runs
        // the failure callback, and only then does the load fall through to the second slot.
        AdManager.loadFirstNativeAd(activity);
        assertEquals(1, AdManager.firstNativeLoadCount);
        assertEquals(0, AdManager.secondNativeLoadCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdManager.secondNativeLoadCount);

        TemplateView template = new TemplateView(activity, null);
        // The first showNativeAd call without an ad starts no new load. The second call starts
        // both loads again, taking both counts from 1 to 2, so loading is re-armed on every second
        // fallback.
        AdManager.showNativeAd(activity, template, new ImageView(activity), new FrameLayout(activity));
        assertEquals(1, AdManager.firstNativeLoadCount);
        AdManager.showNativeAd(activity, template, new ImageView(activity), new FrameLayout(activity));
        assertEquals(2, AdManager.firstNativeLoadCount);
        assertEquals(2, AdManager.secondNativeLoadCount);
    }
}
