package app.network;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

public class RequestSuccessListener implements Response.Listener<JSONObject> {

    public RequestConfig params;

    public RequestSuccessListener(RequestConfig params) {
        this.params = params;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject result = response;

        // The dialog closes when showProgress is set, whether or not the network is still up.
        if (params.showProgress) {
                if (params.progressDialog != null && params.progressDialog.isShowing()) {
                    ProgressDialog dialog = params.progressDialog;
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
            params.listener.onResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
