package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;
import com.garraria.easytofind.adsworld.MyApplication;
import com.google.gson.Gson;

public class NetworkUtils {

    public static boolean isEmpty(CharSequence text) {
        return AppUtils.isEmpty(text);
    }

    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * The app's own store (fuel city and cached server replies), apart from the ads' "USER PREFS".
     */
    public static SharedPreferences getPreferences() {
        return MyApplication.appContext.getSharedPreferences("APP PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Stores the chosen city as JSON under "FUEL_CITY".
     */
    public static void saveFuelCity(FuelCity city) {
        getPreferences().edit().putString("FUEL_CITY", new Gson().toJson(city)).apply();
    }
}
