/*
 * Runs a licence lookup as an AsyncTask. onPreExecute shows a non-cancelable progress dialog, and
 * doInBackground POSTs the licence number and date of birth as JSON and parses the reply with
 * Gson. onPostExecute then dismisses the dialog and picks one listener method by what the
 * background step returned. That result travels as a single Object: a LicenseResult when found,
 * null when not found, or a String with the error text.
 */
package app.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.common.UrlBuilder;
import app.request.LicenseDetails;
import app.request.LicenseResult;

/**
 * Looks a driving licence up by number and date of birth (the LOCAL_SOURCE lookup, answered by
 * the licence search of ApiConfig.baseUrl) off the main thread, under a progress dialog, and
 * answers the listener on the main thread.
 */
public class LicenceSearchTask extends AsyncTask<String, Void, Object> {

    public interface Listener {
        void onResult(LicenseResult result);

        void onNotFound();

        void onError(String message);
    }

    public final Activity activity;
    public final String progressMessage;
    public final Listener listener;
    /**
     * Created in onPreExecute on the main thread and dismissed in onPostExecute.
     */
    public ProgressDialog dialog;

    public LicenceSearchTask(Activity activity, String progressMessage, Listener listener) {
        this.activity = activity;
        this.progressMessage = progressMessage;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(progressMessage);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * @param params licence number, date of birth
     * @return the found LicenseResult, null when not found, or the error text
     */
    @Override
    protected Object doInBackground(String... params) {
        try {
            JSONObject body = new JSONObject();
            // Needs two parameters; with fewer, the index error is caught below and comes back as
            // error text.
            body.put("licenseNo", params[0]);
            body.put("dob", params[1]);
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(UrlBuilder.buildUrl("searchLicenseDetails")).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 HTTP reply, say 500, returns "HTTP 500" as the error text.
                return "HTTP " + connection.getResponseCode();
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
            }
            // An empty body makes Gson return null, and reading statusCode below then throws into
            // the catch.
            LicenseDetails reply = new Gson().fromJson(text.toString("UTF-8"), LicenseDetails.class);
            if (reply.statusCode == 404) {
                return null;
            }
            if (reply.statusCode != 200 || reply.details == null) {
                // A status such as 500 with message "Server error" becomes "500 Server error"; a
                // 200 without details also ends here.
                return reply.statusCode + " " + reply.statusMessage;
            }
            LicenseResult result = reply.details;
            // Copies the holder's name and valid-to date into the two summary fields.
            result.primaryInfo = result.name;
            result.secondaryInfo = result.validTo;
            return result;
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(Object found) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Exactly one listener method runs per task.
        if (found instanceof LicenseResult) {
            listener.onResult((LicenseResult) found);
        } else if (found == null) {
            listener.onNotFound();
        } else {
            listener.onError((String) found);
        }
    }
}
