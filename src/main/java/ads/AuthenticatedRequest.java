/*
 * Sends a Volley JSON request with a Basic Authorization header built from the application's
 * authCredentials string and a JSON content type. The method, URL, body and listeners are passed
 * straight to JsonObjectRequest.
 */
package ads;

import android.util.Base64;
import android.util.Log;

import com.garraria.easytofind.adsworld.MyApplication;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class AuthenticatedRequest extends JsonObjectRequest {
    public final MyApplication application;

    public AuthenticatedRequest(MyApplication application, int method, String url, JSONObject jsonRequest,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.application = application;
    }

    /**
     * Volley calls this for each send. NO_WRAP keeps the Base64 text free of line breaks, which
     * would corrupt the header, and a null authCredentials makes this call throw.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String creds = application.authCredentials;
        String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", auth);
        Log.e("dfkdfjjdj", "getHeaders: " + headers.keySet());
        return headers;
    }
}
