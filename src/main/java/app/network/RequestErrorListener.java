/*
 * Handles a failed Volley request for one RequestConfig. It closes the config's progress dialog
 * when showProgress is set and the dialog is showing. It logs only if the error carried an HTTP
 * response. It then always passes the fixed no_info string to config.listener.onError, not the
 * VolleyError itself.
 */
package app.network;

import android.app.ProgressDialog;
import android.util.Log;

import com.garraria.easytofind.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {

    public RequestConfig config;

    public RequestErrorListener(RequestConfig config) {
        this.config = config;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Same rule as on success: the dialog closes when showProgress is set.
        if (config.showProgress) {
                if (config.progressDialog != null && config.progressDialog.isShowing()) {
                    ProgressDialog dialog = config.progressDialog;
                    if (dialog != null) {
                        try {
                            if (dialog.isShowing()) {
                                // cancel runs before dismiss. Any exception from either is printed
                                // and swallowed, so the callback at the end still runs.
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
                Log.e(config.getClass().getSimpleName(), "onErrorResponse: ");
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The full error text goes to the debug log.
            Log.d(config.getClass().getSimpleName(), "onErrorResponse: " + error);
        }

        // The request's callback gets the error text
        config.listener.onError(config.context.getString(R.string.no_info));
    }
}
