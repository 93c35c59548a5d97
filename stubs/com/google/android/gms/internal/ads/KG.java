// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class KG {

    public KG d = this;
    // The lI the events are made for.
    public Object p0;

    public HG j(lI source) {
        return new HG();
    }

    public void i(HG event, int code, Object payload) {
        Log.d("Ads", "event " + code);
    }
}
