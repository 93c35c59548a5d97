// Stand-in for the GL dual-input renderer: plain, only what this project calls; it renders nothing.
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

import effects.OutputSurface;
import gl.GlContext;

public class FrameRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public int inputCount;
    public RenderContext renderContext;
    public GlContext glContext;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler glHandler;
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    public int framesAvailable;

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        framesAvailable++;
    }
}
