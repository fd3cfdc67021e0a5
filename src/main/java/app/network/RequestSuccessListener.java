package app.network;

import android.app.ProgressDialog;

import request.ResponseHandler;

import n2.Response;

import org.json.JSONObject;

import app.wellerix.LicenseResponseListener;
import util.NetworkUtils;

public class RequestSuccessListener implements Response.Listener {

    public RequestConfig params;

    public RequestSuccessListener(RequestConfig params) {
        this.params = params;
    }

    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException unless the response is a JSONObject.
        JSONObject result = (JSONObject) response;

        // The dialog closes only when showProgress is set and the network is available; otherwise
        // it stays open.
        if (params.showProgress) {
            if (NetworkUtils.isNetworkAvailable(params.context))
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

        // This cast is outside the try, so a listener that is not a ResponseHandler throws.
        ResponseHandler handler = (ResponseHandler) params.listener;
        // Any exception from the callback, including a failed cast, is printed and swallowed.
        try {
            ((LicenseResponseListener) handler.listener).onResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
