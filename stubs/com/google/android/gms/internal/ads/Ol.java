// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Ol {

    public Ol d = this;

    public void q(String message) {
        Log.d("Ads", message);
    }
}
