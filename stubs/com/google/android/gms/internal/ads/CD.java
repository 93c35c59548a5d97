// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

/**
 * A builder around the value it builds.
 */
public class CD {

    public Object Y;

    public CD(Object value) {
        this.Y = value;
    }

    public void d() {
    }

    public Object b() {
        return Y;
    }
}
