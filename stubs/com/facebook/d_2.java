// Stand-in for the SDK's internal class of this name: plain, only what this project calls. It is the message channel's queue token and builds requests.
package com.facebook;

import android.util.Log;

import org.json.JSONObject;

public class d_2 {

    // Builds the request for the path and body.
    public static D_2 T(Object token, String path, JSONObject body, Object callback) {
        return new D_2(path, body);
    }

    public static void Q(I_2 behavior, String tag, String msg) {
        Log.d(tag, behavior + ": " + msg);
    }
}
