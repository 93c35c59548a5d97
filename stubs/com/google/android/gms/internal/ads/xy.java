// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dispatch.tasks.ObservableFuture;

/**
 * Runs A0 once every future of the list has completed.
 */
public class xy {

    public final Xw all;
    public Runnable A0;

    public xy(Xw all, boolean flag, boolean other) {
        this.all = all;
    }

    public void y() {
        List futures = all.list;
        if (futures.isEmpty()) {
            A0.run();
            return;
        }
        AtomicInteger remaining = new AtomicInteger(futures.size());
        for (Object future : futures) {
            ((ObservableFuture) future).addListener(() -> {
                if (remaining.decrementAndGet() == 0) {
                    A0.run();
                }
            }, Runnable::run);
        }
    }
}
