// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

public class yt {

    public vt event;

    public static CD y() {
        return new CD(new yt());
    }

    public static void z(yt wrapper, vt event) {
        wrapper.event = event;
    }
}
