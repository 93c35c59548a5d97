// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Xw {

    // The futures to wait for.
    public List list;

    public static Xw m(List futures) {
        Xw all = new Xw();
        all.list = futures;
        return all;
    }
}
