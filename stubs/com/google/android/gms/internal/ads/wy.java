// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class wy implements Runnable {

    public final Runnable callback;
    public final Executor executor;

    public wy(xy combined, Runnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(callback);
    }
}
