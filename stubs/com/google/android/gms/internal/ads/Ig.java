// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class Ig implements Runnable {

    // The pending task; whoever takes it first runs it.
    public final AtomicReference X = new AtomicReference();

    @Override
    public void run() {
        Runnable pending = (Runnable) X.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }
}
