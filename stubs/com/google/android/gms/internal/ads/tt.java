// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import java.util.AbstractCollection;

import dispatch.tasks.TaskRunnable;

/**
 * The usage monitor.
 */
public class tt implements Runnable {

    public static final Object v0 = new Object(), u0 = new Object();
    // What a() answers; false unless set.
    public static boolean enabled;

    public boolean s0;
    public Context X;
    public Object o0, p0;
    public tt Y = this;
    // Builds the zt batch.
    public CD Z;
    public vl q0;
    public AbstractCollection r0;

    public static boolean a() {
        return enabled;
    }

    // Adds the report on the monitor's executor.
    public void b(Object report) {
        sd.d.execute(new TaskRunnable(this, 25, report));
    }

    @Override
    public void run() {
        Log.d("Ads", "usage monitor");
    }
}
