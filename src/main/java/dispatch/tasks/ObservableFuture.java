/*
 * Adds listener registration to Future; each listener runs on the executor it was given.
 */
package dispatch.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that tells listeners when it completes.
 */
public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
