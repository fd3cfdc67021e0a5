package app.request;

import org.json.JSONObject;

/**
 * The request presenter that a RequestConfig names, and the callback types a request carries.
 */
public class RequestHandler {

    public static RequestHandler instance;

    /**
     * What a request carries: RequestSuccessListener hands it the reply, RequestErrorListener the
     * error text.
     */
    public interface Callback {
        void onResponse(JSONObject response);

        void onError(String message);
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }
}
