// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * A trace: keeps its name (a), error (b) and success (c) in its rt.
 */
public class pt {

    public final rt r = new rt();

    public void e() {
        Log.d("Ads", "trace started");
    }

    public void I(String name) {
        r.a = name;
    }

    public void f(Throwable error) {
        r.b = error;
    }

    public void i0(boolean success) {
        r.c = success;
    }

    public rt m() {
        return r;
    }
}
