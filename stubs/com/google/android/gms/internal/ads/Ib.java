// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Ib {

    public void a(String tag, Throwable error) {
        Log.e(tag, "reported", error);
    }
}
