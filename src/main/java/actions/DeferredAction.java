/*
 * Removes a closed output's surface from its renderer's map and unregisters that surface from the
 * renderer. The mode picks the owner's type. Mode 1 casts the owner to Renderer and unregisters
 * from its surfaceSource. Mode 3 casts it to FrameRenderer and unregisters from its renderContext.
 * Any other mode does nothing, and the value passed to accept is never read.
 */
package actions;

import android.view.Surface;

import consumers.ResultConsumer;
import dual.FrameRenderer;
import effects.OutputSurface;
import effects.Renderer;

/**
 * Runs when an output surface closes: the owner forgets that output.
 */
public final class DeferredAction implements ResultConsumer {

    public final Object owner;
    public final int mode;
    public final OutputSurface output;

    public DeferredAction(Object owner, int mode, OutputSurface output) {
        this.owner = owner;
        this.mode = mode;
        this.output = output;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 1 -> {
                Renderer renderer = (Renderer) owner;
                Surface surface = renderer.outputSurfaces.remove(output);
                renderer.surfaceSource.unregisterSurface(surface);
            }
            case 3 -> {
                FrameRenderer renderer = (FrameRenderer) owner;
                Surface surface = renderer.outputSurfaces.remove(output);
                renderer.renderContext.unregisterSurface(surface);
            }
        }
    }
}
