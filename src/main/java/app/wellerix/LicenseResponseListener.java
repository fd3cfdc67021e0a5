/*
 * Turns the server's JSON licence reply into either the details screen or a not-found toast, after
 * logging a one-line summary. Gson maps the JSON to LicenseDetails; if parsing fails, the object
 * stays null and is logged as 500 with "Null Response".
 */
package app.wellerix;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.garraria.easytofind.SeachActivity;

import org.json.JSONObject;

import com.google.gson.Gson;
import app.request.LicenseDetails;
import app.request.RequestHandler;

public class LicenseResponseListener implements RequestHandler.ResponseListener<JSONObject> {
    public final SeachActivity activity;

    public LicenseResponseListener(SeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LicenseDetails licenseDetails = null;
        try {
            licenseDetails = new Gson().fromJson(response.toString(), LicenseDetails.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status stays 0 when parsing failed, so the 200 test below short-circuits before it reads
        // details from a null object.
        int status = 0;
        String message = null;

        // The summary joins licence number, date, source tag, status and message, for example
        // "<number> <date> INTERNAL_SERVER 404 <message>".
        String statusLine = activity.drivingNum+ " "+ activity.selectedDate + " INTERNAL_SERVER ";
        if (licenseDetails == null) {
            statusLine += "500 ";
            message = "Null Response";
        } else {
            status = licenseDetails.statusCode;
            message = licenseDetails.statusMessage;
            statusLine += status + " ";
        }
        statusLine += message;
        Log.e("nfkdkfjfkjdkjkdj", "onResponse: " + statusLine);
        Bundle params = new Bundle();
        params.putString("VIEW_LICENSE_DETAILS", statusLine);
        params.putString("param", "LICENSE_DETAILS");
        // A found licence opens its details; any other response gets the toast.
        if (status == 200 && licenseDetails.details != null) {
            activity.openLicenceDetail(licenseDetails.details);
        } else {
            Toast.makeText(activity, "Check your Details, Not Found !", Toast.LENGTH_SHORT).show();
        }
    }
}
