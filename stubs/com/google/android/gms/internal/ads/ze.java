// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import org.json.JSONObject;

public class ze {

    public void l(JSONObject event, String name) {
        Log.d("Ads", name + " " + event);
    }
}
