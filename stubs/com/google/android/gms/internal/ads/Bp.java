// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import adsclient.AdResult;

public class Bp {

    public void U(AdResult result) {
        Log.d("Ads", "ad result " + result);
    }
}
