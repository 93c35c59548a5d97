// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Hb {

    // The bound service (an IInterface), the az logger, the ArrayList of waiting runnables, the
    // Tv connection, the Context and the Intent to bind.
    public Object u0, p0, q0, t0, X, Y;
    public boolean Z;

    public static Ib e(Context context) {
        return new Ib();
    }

    public static Ib b(Context context) {
        return new Ib();
    }
}
