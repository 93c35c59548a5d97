// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class bm implements Runnable {

    public final String name;

    public bm(long start, ud result, em initializer, pt trace, Object lock, String name) {
        this.name = name;
    }

    @Override
    public void run() {
        Log.d("Ads", "adapter done " + name);
    }
}
