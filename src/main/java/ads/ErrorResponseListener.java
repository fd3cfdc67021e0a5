package ads;

import android.util.Log;

import com.garraria.easytofind.adsworld.MyApplication;

import n2.q_2;
import n2.u_2;

public class ErrorResponseListener implements q_2.a_2 {
    public ErrorResponseListener(MyApplication application) {
    }

    /**
     * Only logs. Stored preferences keep their earlier values, or the defaults the readers use.
     */
    @Override
    public void a(u_2 error) {
        Log.e("resposnscenotnull", "onErrorResponse: " + error);
    }
}
