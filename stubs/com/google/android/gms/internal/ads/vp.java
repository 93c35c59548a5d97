// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

public class vp {

    public final HG event;
    public final HF payload;

    public vp(HG event, HF payload) {
        this.event = event;
        this.payload = payload;
    }
}
