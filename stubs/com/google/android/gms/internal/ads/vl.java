// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class vl {

    public ab b;
    public final Map<Object, vl> entries = new HashMap<>();

    public vl a(Object key) {
        return entries.get(key);
    }
}
