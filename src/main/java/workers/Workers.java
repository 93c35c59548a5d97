/*
 * Owns one single-thread executor, so background tasks run one at a time in the order they are
 * submitted.
 */
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Workers {

    public final ExecutorService background = Executors.newSingleThreadExecutor();
}
