/*
 * Ties a FrameRenderer's texture and surface to the moment a frame is done with them. accept
 * delegates to FrameListener.release, so both renderers release in the same order. The result
 * passed in is ignored.
 */
package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import consumers.ResultConsumer;
import effects.FrameListener;

/**
 * When the frame is done with the surface, stops listening and releases the texture and surface.
 */
public final class FrameAction implements ResultConsumer {

    public final FrameRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameAction(FrameRenderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        FrameListener.release(texture, surface);
    }
}
