/*
 * Bundles the settings of one network request into public fields set once by the constructor.
 * RequestErrorListener reads showProgress, progressDialog, listener and context from it when a
 * request fails.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;

import app.request.RequestHandler;

import java.util.Map;

public class RequestConfig {

    public Context context;

    public int method;

    public String url;

    public boolean showProgress;

    /**
     * Closed by the listeners only when showProgress is true; it may be null.
     */
    public ProgressDialog progressDialog;

    public RequestHandler.Callback listener;

    public Map<String, Object> params;

    public RequestHandler presenter;

    public String tag;

    public RequestConfig(RequestHandler presenter, int method,
                  Map<String, Object> params, String url, boolean showProgress,
                  Context context, ProgressDialog progressDialog,
                  RequestHandler.Callback listener, String tag) {

        this.presenter = presenter;
        this.method = method;
        this.params = params;
        this.url = url;
        this.showProgress = showProgress;
        this.context = context;
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.tag = tag;
    }
}
