/*
 * A CompletableFuture that callers complete through set or setException and observe through
 * addListener with an executor of their choice. setFuture chains it to another observable future,
 * so this one ends the way that one ends.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import async.Operation;
import dispatch.tasks.ObservableFuture;

/**
 * A future the caller completes by hand.
 */
public class SettableResult extends CompletableFuture<Object> implements ObservableFuture<Object>, Operation {

    public boolean set(Object value) {
        // complete returns false once the future is done, so only the first set or setException
        // takes effect.
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    // Completes the way the other future does, its ExecutionException unwrapped.
    public void setFuture(ObservableFuture other) {
        // Runnable::run runs the copying step on whichever thread fires the listener, with no
        // hand-off to another executor.
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                // Unwrapping the cause means callers of this future see the original failure, not
                // an ExecutionException around it.
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // whenComplete fires on both normal and exceptional completion, and at once if the future
        // is already done; the value and the error are not passed to the listener.
        whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public void addListeners(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
