/*
 * Lets callers register a listener to be run on the given executor.
 */
package async;

import java.util.concurrent.Executor;

public interface Operation {
    void addListeners(Runnable listener, Executor executor);
}
