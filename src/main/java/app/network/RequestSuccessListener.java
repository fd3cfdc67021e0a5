package app.network;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

public class RequestSuccessListener implements Response.Listener<JSONObject> {

    public RequestConfig config;

    public RequestSuccessListener(RequestConfig config) {
        this.config = config;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog closes when showProgress is set, whether or not the network is still up.
        if (config.showProgress) {
                if (config.progressDialog != null && config.progressDialog.isShowing()) {
                    ProgressDialog dialog = config.progressDialog;
                    if (dialog != null) {
                        try {
                            if (dialog.isShowing()) {
                                dialog.cancel();
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        }

        // Any exception from the callback is printed and swallowed.
        try {
            config.listener.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
