// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Js {

    public Object listener;
    public List formats;

    public void a(Object listener, List formats) {
        this.listener = listener;
        this.formats = formats;
    }
}
