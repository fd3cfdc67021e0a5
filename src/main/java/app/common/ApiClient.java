package app.common;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import app.network.RequestConfig;
import app.network.RequestErrorListener;
import app.network.RequestManager;
import app.network.RequestSuccessListener;
import app.request.RequestHandler;
import app.requests.CallbackListener;
import app.util.NetworkUtils;

/**
 * Sends a JSON request to the app's server, the same steps as WelleRixTask, without a body. The
 * reply or the error goes to the CallbackListener.
 */
public class ApiClient extends RequestHandler {

    private static ApiClient client;

    /**
     * onSuccess gets the reply as the JSONObject the server sent; the callback parses it.
     */
    public interface ResponseCallback {
        void onSuccess(Object response);

        void onError(String message);
    }

    public static synchronized ApiClient getInstance() {
        if (client == null) {
            client = new ApiClient();
        }
        return client;
    }

    /**
     * A progress dialog shows while the request runs when progressMessage is non-empty and the
     * context is a live activity.
     */
    public void sendRequest(Context context, int method, String url, String tag, String progressMessage, CallbackListener listener) {
        boolean showDialog = false;
        ProgressDialog dialog = null;
        if (!NetworkUtils.isEmpty(progressMessage) && NetworkUtils.isContextValid(context)) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(progressMessage);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            showDialog = true;
        }

        RequestConfig config = new RequestConfig(this, method, null, url, showDialog, context, dialog, listener, tag);
        Request<?> request = new JsonObjectRequest(config.method, config.url, null,
                new RequestSuccessListener(config), new RequestErrorListener(config));
        request.setRetryPolicy(new DefaultRetryPolicy(250000, 1, 1.0F));
        RequestManager.getInstance(context).requestQueue.add(request);
    }
}
