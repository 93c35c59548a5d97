/*
 * Marker interface: an Executor that adds no members of its own.
 */
package executors;

import java.util.concurrent.Executor;

public interface DefaultExecutor extends Executor {
}
