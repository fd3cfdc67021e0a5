package app.wellerix;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.garraria.easytofind.SeachActivity;

import org.json.JSONObject;

import app.json.JsonMapper;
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
            // A parse failure is printed and leaves licenseDetails null, reported below as 500.
            licenseDetails = new JsonMapper().fromJson(response.toString(), LicenseDetails.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int status = 0;
        String message = null;

        String errorStr = activity.drivingNum+ " "+ activity.selectedDate + " INTERNAL_SERVER ";
        if (licenseDetails == null) {
            errorStr += "500 ";
            message = "Null Response";
        } else {
            // On this path status stays 0 and message null, so the line ends "0 null".
            errorStr += status + " ";
        }
        errorStr += message;
        Log.e("nfkdkfjfkjdkjkdj", "onResponse: " + errorStr);
        Bundle params = new Bundle();
        params.putString("VIEW_LICENSE_DETAILS", errorStr);
        params.putString("param", "LICENSE_DETAILS");
        // This toast is shown for every response, parsed or not.
        Toast.makeText(activity, "Check your Details, Not Found !", Toast.LENGTH_SHORT).show();
    }
}
