// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

public class rt {

    public Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;
}
