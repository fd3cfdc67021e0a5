package app.request;

import org.json.JSONObject;

/**
 * Hands a request's reply to a ResponseListener (the licence search).
 */
public class ResponseHandler implements RequestHandler.Callback {

    public final RequestHandler.ResponseListener<JSONObject> listener;

    public ResponseHandler(RequestHandler.ResponseListener<JSONObject> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onResponse(response);
    }

    /**
     * A ResponseListener has no error path; RequestErrorListener has logged the error already.
     */
    @Override
    public void onError(String message) {
    }
}
