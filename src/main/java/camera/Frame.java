/*
 * Records what a surface request is given: a cancellation listener with its executor, and a
 * surface with its executor and done-consumer. Both methods only store values; neither runs a
 * listener nor touches the surface. A repeated call replaces whatever an earlier call stored.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import consumers.ResultConsumer;

/**
 * A request for a surface to draw one input into; keeps what it is given.
 */
public final class Frame {

    public Size resolution;
    public boolean primary;
    public Executor cancellationExecutor;
    public Runnable cancellationListener;
    public Surface surface;
    public Executor surfaceExecutor;
    // Told when the frame is done with the surface.
    public ResultConsumer surfaceConsumer;

    public void addCancellationListener(Executor executor, Runnable listener) {
        cancellationExecutor = executor;
        cancellationListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, ResultConsumer consumer) {
        this.surface = surface;
        surfaceExecutor = executor;
        surfaceConsumer = consumer;
    }
}
