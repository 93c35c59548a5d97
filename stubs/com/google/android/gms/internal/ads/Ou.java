// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import dispatch.tasks.ObservableFuture;
import futures.SettableResult;

public class Ou {

    // Follows the input, or fails with TimeoutException once the delay has passed.
    public static ObservableFuture s0(ObservableFuture input, long delay, TimeUnit unit, ScheduledExecutorService executor) {
        SettableResult result = new SettableResult();
        result.setFuture(input);
        executor.schedule(() -> result.setException(new TimeoutException()), delay, unit);
        return result;
    }
}
