/*
 * Handles the server config response by copying each field of its "data" object into
 * application.preferenceStore under the keys AdManager reads, then starting the first native ad
 * load. String fields are stored as they are, flags go through Boolean.parseBoolean and numbers
 * through Integer.parseInt. Each value is committed right after it is put, so when a later key is
 * missing, the earlier ones stay saved while the rest and the native load are skipped.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.garraria.easytofind.adsworld.AppOpenManager;
import com.garraria.easytofind.adsworld.MyApplication;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final MyApplication application;
    public final Context context;

    public ConfigResponseListener(MyApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Re-parses the response from its string form, which gives an equal copy to read from.
            JSONObject jsonResponse = new JSONObject(response.toString());
            JSONObject dataObject = jsonResponse.getJSONObject("data");

            application.preferenceStore.editor.putString("fbbannerid", dataObject.getString("fb_banner_id")).commit();
            application.preferenceStore.editor.putString("admnativeid", dataObject.getString("am_native_id")).commit();
            application.preferenceStore.editor.putString("admnativeid2", dataObject.getString("am_sec_native_id")).commit();
            application.preferenceStore.editor.putString("adminterid", dataObject.getString("am_inter_id")).commit();
            application.preferenceStore.editor.putString("adminterid2", dataObject.getString("am_sec_inter_id")).commit();
            application.preferenceStore.editor.putString("admbannerid", dataObject.getString("am_banner_id")).commit();
            application.preferenceStore.editor.putString("admappid", dataObject.getString("am_appopen_id")).commit();
            application.preferenceStore.editor.putString("packgname", dataObject.getString("remove_package_name")).commit();

            // parseBoolean never throws. Any text other than "true", in any letter case, becomes
            // false.
            application.preferenceStore.editor.putBoolean("getremovepckg", Boolean.parseBoolean(dataObject.getString("remove_pak_bul"))).commit();
            application.preferenceStore.editor.putBoolean("updatebul", Boolean.parseBoolean(dataObject.getString("update_bul"))).commit();
            // A non-numeric value throws NumberFormatException, caught below like a missing key.
            application.preferenceStore.editor.putInt("Updateversionnum", Integer.parseInt(dataObject.getString("update_version_num"))).commit();
            application.preferenceStore.editor.putInt("exitnnum", Integer.parseInt(dataObject.getString("priority_number"))).commit();
            application.preferenceStore.editor.putInt("AdmShowclick", Integer.parseInt(dataObject.getString("am_show_after_click"))).commit();
            application.preferenceStore.editor.putInt("Interqureka", Integer.parseInt(dataObject.getString("am_third_inter_id"))).commit();
            application.preferenceStore.editor.putInt("Nativequreka", Integer.parseInt(dataObject.getString("am_third_native_id"))).commit();

            AppOpenManager appOpenAdManager = new AppOpenManager();
            // Runs only if every key above was stored, and it still does nothing when
            // firstNativeLoadPending is already false.
            AdManager.loadFirstNativeAd(context);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("admdfdjkdfj22", "onResponse: " + e.getMessage());
        }
    }
}
