// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

/**
 * Flag keys; each is its own name.
 */
public class k7_2 {

    public static final String K4 = "K4", S9 = "S9", Q4 = "Q4", q8 = "q8", vb = "vb", r8 = "r8", v8 = "v8", N1 = "N1", Ac = "Ac", Y1 = "Y1";
}
