/*
 * Keeps one process-wide RequestManager that holds a single Volley RequestQueue.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    public Context context;

    public RequestQueue requestQueue;

    public static RequestManager instance;

    public RequestManager(Context context) {
        this.context = context;
    }

    /**
     * The shared manager, created on first use from the application context, with its queue.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            // The instance stores the application context, not the caller's context.
            instance = new RequestManager(context.getApplicationContext());
        }
        // The queue is created on the first call, and later calls reuse it.
        if (instance.requestQueue == null) {
            instance.requestQueue = Volley.newRequestQueue(instance.context);
        }
        return instance;
    }
}
