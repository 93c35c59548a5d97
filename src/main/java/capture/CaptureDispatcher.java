/*
 * Pairs the executor to use with the capture's output target.
 */
package capture;

import java.util.concurrent.Executor;

import files.OutputTarget;

public final class CaptureDispatcher {

    public Executor executor;
    public OutputTarget callback;
}
