package app.requests;

import org.json.JSONObject;

import app.common.ApiClient;
import app.request.RequestHandler;

/**
 * Hands an ApiClient request's reply (the JSONObject) or its error text to the caller's callback.
 */
public class CallbackListener implements RequestHandler.Callback {

    public final ApiClient.ResponseCallback callback;

    public CallbackListener(ApiClient.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
