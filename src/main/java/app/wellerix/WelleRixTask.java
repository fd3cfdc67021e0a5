/*
 * Falls back to the server when the local licence lookup fails. run posts the licence number and
 * date as JSON to the searchLicenseDetails endpoint through Volley. A ResponseHandler wrapping
 * LicenseResponseListener goes into the RequestConfig that both Volley listeners receive. It
 * shares process-wide state: the RequestHandler and RequestManager singletons, the request queue,
 * and ApiConfig.baseUrl, which it may rewrite.
 */
package app.wellerix;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.garraria.easytofind.R;
import com.garraria.easytofind.SeachActivity;

import java.util.HashMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import app.network.RequestConfig;
import app.network.RequestErrorListener;
import app.network.RequestManager;
import app.network.RequestSuccessListener;
import app.request.RequestHandler;
import app.request.ResponseHandler;
import app.search.ApiConfig;
import app.util.NetworkUtils;

public class WelleRixTask implements Runnable {

  public final ActivityRef activityRef;
  public final String errorText;

  public WelleRixTask(ActivityRef activityRef, String errorText) {
    this.activityRef = activityRef;
    this.errorText = errorText;
  }

  @Override
  public void run() {
    Log.e("jfdkjfdkfklje", "errorr: " + errorText);
    SeachActivity activity= activityRef.activity;
    // The handler is created on first use and reused by later runs.
    if (RequestHandler.instance == null) {
      RequestHandler.instance = new RequestHandler();
    }
    RequestHandler requestHandler = RequestHandler.instance;
    LicenseResponseListener responseListener = new LicenseResponseListener(activity);
    HashMap<String, Object> params = new HashMap<>();
    params.put("licenseNo", activity.drivingNum);
    params.put("dob", activity.selectedDate);
    params.put("key_skip_db", Boolean.FALSE);

    // make sure the base URL ends with a slash before appending the endpoint
    if (!NetworkUtils.isEmpty(ApiConfig.baseUrl) && !ApiConfig.baseUrl.endsWith("/")) {
      // A base of "base" becomes "base/", giving "base/searchLicenseDetails" rather than
      // "basesearchLicenseDetails". The change is stored, so later calls find the slash already
      // there.
      ApiConfig.baseUrl = ApiConfig.baseUrl + "/";
    }
    String url = ApiConfig.baseUrl + "searchLicenseDetails";
    String msg = activity.getString(R.string.loading);
    ResponseHandler responseHandler = new ResponseHandler(responseListener);

    boolean showDialog = false;
    ProgressDialog dialog;
    // The dialog is shown only when the message is non-empty and the activity is usable;
    // showDialog and the null dialog tell RequestConfig which case applied.
    if (!NetworkUtils.isEmpty(msg) && NetworkUtils.isContextValid(activity)) {
      dialog = new ProgressDialog(activity);
      dialog.setMessage(msg);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      showDialog = true;
    } else {
      dialog = null;
    }

    RequestConfig config = new RequestConfig(requestHandler, Request.Method.POST, params, url, showDialog, activity, dialog, responseHandler, "tag_license_details");
    JSONObject body = new JSONObject(config.params);
    Request<?> request = new JsonObjectRequest(config.method, config.url, body,
        new RequestSuccessListener(config), new RequestErrorListener(config));
    // Sets a 250-second timeout with one retry; with a multiplier of 1.0, Volley doubles the
    // timeout to 500 seconds for the retry.
    request.setRetryPolicy(new DefaultRetryPolicy(250000, 1, 1.0F));

    Context context = config.context;
    RequestManager manager;
    // Locking on the class stops two callers from each creating a manager.
    synchronized (RequestManager.class) {
      if (RequestManager.instance == null) {
        RequestManager.instance = new RequestManager(context);
      }
      manager = RequestManager.instance;
    }
    if (manager.requestQueue == null) {
      manager.requestQueue = Volley.newRequestQueue(manager.context);
    }
    manager.requestQueue.add(request);
  }
}
