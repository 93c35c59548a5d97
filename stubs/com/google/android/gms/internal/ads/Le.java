// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

public class Le {

    public Le X = this;

    public void a(String command, Map params) {
        Log.d("Ads", command + " " + params);
    }
}
