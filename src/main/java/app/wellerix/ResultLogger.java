package app.wellerix;

import android.util.Log;

import app.request.LicenseResult;
import app.util.NetworkUtils;

public class ResultLogger implements Runnable {
  public final ActivityRef activityRef;
  public final LicenseResult response;

  public ResultLogger(ActivityRef activityRef, LicenseResult response) {
    this.activityRef = activityRef;
    this.response = response;
  }

  @Override
  public void run(){
    // Logs licence number and date, then 500 for no response, 404 if either info field is empty,
    // else 200 and opens the licence's details.
    String statusLine = activityRef.activity.drivingNum+ " "+ activityRef.activity.selectedDate+ " LOCAL_SOURCE ";
    if (response == null) {
      statusLine += "500 " + "Null Response";
    } else if (NetworkUtils.isEmpty(response.primaryInfo)
                || NetworkUtils.isEmpty(response.secondaryInfo)) {
      statusLine += "404 " + "Info Not Found";
    } else {
      statusLine += "200 " + "Success";
      activityRef.activity.openLicenceDetail(response);
    }
    Log.e("jfdkjfdkfklje", "run: " + statusLine);
   }
}
