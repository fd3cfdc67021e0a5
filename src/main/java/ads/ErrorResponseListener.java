/*
 * Volley error listener that only logs the error. The application argument is accepted but not
 * stored.
 */
package ads;

import android.util.Log;

import com.garraria.easytofind.adsworld.MyApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorResponseListener implements Response.ErrorListener {
    public ErrorResponseListener(MyApplication application) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("resposnscenotnull", "onErrorResponse: " + error);
    }
}
