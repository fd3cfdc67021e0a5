/*
 * Robolectric tests that feed ConfigResponseListener a hand-built reply wrapped under "data" and
 * read the results back from the application's "USER PREFS" file. The listener gets the
 * application both as its context and as its second argument, as MyApplication passes them.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.garraria.easytofind.adsworld.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigResponseListenerTest {

    private final MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = application.getSharedPreferences("USER PREFS", 0);

    /** The ad ids and the package name, the fields read before the flags and numbers. */
    private static JSONObject idsAndPackage() throws Exception {
        return new JSONObject()
                .put("fb_banner_id", "fb").put("am_native_id", "n1").put("am_sec_native_id", "n2")
                .put("am_inter_id", "i1").put("am_sec_inter_id", "i2").put("am_banner_id", "b")
                .put("am_appopen_id", "o").put("remove_package_name", "com.example.other");
    }

    @Test
    public void storesEveryValueUnderItsPreference() throws Exception {
        JSONObject data = idsAndPackage()
                .put("remove_pak_bul", "true").put("update_bul", "1").put("update_version_num", "30")
                .put("priority_number", 2).put("am_show_after_click", "3")
                .put("am_third_inter_id", "0").put("am_third_native_id", "0");
        new ConfigResponseListener(application, application).onResponse(new JSONObject().put("data", data));

        assertEquals("n2", prefs.getString("admnativeid2", null));
        assertEquals("i1", prefs.getString("adminterid", null));
        assertEquals("b", prefs.getString("admbannerid", null));
        assertEquals("com.example.other", prefs.getString("packgname", null));
        assertTrue(prefs.getBoolean("getremovepckg", false));
        assertFalse(prefs.getBoolean("updatebul", true));
        assertEquals(30, prefs.getInt("Updateversionnum", 0));
        assertEquals(2, prefs.getInt("exitnnum", 0));
        assertEquals(3, prefs.getInt("AdmShowclick", 0));
        assertEquals(0, prefs.getInt("Interqureka", 1));
        assertEquals(0, prefs.getInt("Nativequreka", 1));
    }

    @Test
    public void nonNumericValueStopsTheStoreWithoutACrash() throws Exception {
        JSONObject data = idsAndPackage()
                .put("remove_pak_bul", "false").put("update_bul", "false").put("update_version_num", "");
        new ConfigResponseListener(application, application).onResponse(new JSONObject().put("data", data));

        // Values stored before the bad field survive, while Updateversionnum stays unset at the -1
        // default. Storing goes field by field and stops at the failure.
        assertEquals("b", prefs.getString("admbannerid", null));
        assertEquals(-1, prefs.getInt("Updateversionnum", -1));
    }
}
