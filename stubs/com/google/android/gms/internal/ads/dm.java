// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class dm {

    public final String name;

    public dm(long start, ud result, em initializer, pt trace, Object lock, String name) {
        this.name = name;
    }

    public void l(String message) {
        Log.w("Ads", name + ": " + message);
    }
}
