/*
 * Blocks until the future is done; a failure arrives wrapped in ExecutionException.
 */
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureSupport {

    public static Object getResult(Future future) throws InterruptedException, ExecutionException {
        return future.get();
    }
}
