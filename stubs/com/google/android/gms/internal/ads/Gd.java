// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Arrays;

public class Gd extends Cd {

    public void c(String event, String... params) {
        Log.d("Ads", event + " " + Arrays.toString(params));
    }
}
