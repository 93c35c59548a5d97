// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zt {

    public final List<yt> list = new ArrayList<>();

    public int y() {
        return list.size();
    }

    public static void A(zt batch, yt wrapper) {
        batch.list.add(wrapper);
    }
}
