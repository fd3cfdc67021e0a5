package app.network;

import android.content.Context;

import n2.p_2;

public class RequestManager {

    public Context context;

    public p_2 queue;

    public static RequestManager instance;

    /**
     * Only the context is set; queue stays null here.
     */
    public RequestManager(Context context) {
        this.context = context;
    }
}
