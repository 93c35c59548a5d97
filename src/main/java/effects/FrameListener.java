/*
 * Releases a Renderer's input texture and surface once the frame no longer needs them, ignoring
 * the result passed in. FrameAction shares the static release method.
 */
package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.Frame;
import consumers.ResultConsumer;

/**
 * When the frame is done with the surface, stops listening and releases the texture and surface.
 */
public final class FrameListener implements ResultConsumer {

    public final Renderer renderer;
    public final Frame frame;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameListener(Renderer renderer, Frame frame, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.frame = frame;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        release(texture, surface);
    }

    public static void release(SurfaceTexture texture, Surface surface) {
        // The frame listener is detached first so no callback arrives for a texture being
        // released. The texture is then released before the surface made from it.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
    }
}
