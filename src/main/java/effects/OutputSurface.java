/*
 * Hands out a surface and records whom to tell when it closes. getSurface returns the stored
 * surface as it is, or null if none was set. A later call replaces the executor and consumer.
 */
package effects;

import android.view.Surface;

import java.util.concurrent.Executor;

import consumers.ResultConsumer;

public final class OutputSurface {

    public Surface surface;
    public Executor executor;
    // Told when the surface is closed.
    public ResultConsumer onClose;

    public Surface getSurface(Executor executor, ResultConsumer onClose) {
        this.executor = executor;
        this.onClose = onClose;
        return surface;
    }
}
