package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future the caller completes by hand.
 */
public class SettableResult extends CompletableFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
