// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class az {

    public void c(String message) {
        Log.d("Ads", message);
    }
}
