// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Pl {

    public final List b = new ArrayList();

    public void b(String name) {
        Log.d("Ads", "adapter " + name);
    }

    public HashMap e() {
        return new HashMap();
    }
}
