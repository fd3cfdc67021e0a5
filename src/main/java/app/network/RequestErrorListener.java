package app.network;

import android.app.ProgressDialog;
import android.util.Log;

import com.garraria.easytofind.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {

    public RequestConfig params;

    public RequestErrorListener(RequestConfig params) {
        this.params = params;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Same rule as on success: the dialog closes when showProgress is set.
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

        // Logs only when error.networkResponse is non-null, tagged with RequestConfig's simple class name.
        if (error.networkResponse != null) {
            try {
                Log.e(params.getClass().getSimpleName(), "onErrorResponse: ");
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            Log.d(params.getClass().getSimpleName(), "onErrorResponse: " + error);
        }

        // The request's callback gets the error text
        params.listener.onError(params.context.getString(R.string.no_info));
    }
}
