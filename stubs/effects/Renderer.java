// Stand-in for the GL effect renderer: plain, only what this project calls; it renders nothing.
package effects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gl.GlContext;

public class Renderer implements SurfaceTexture.OnFrameAvailableListener {

    public final List<Listener> listeners = new ArrayList<>();
    public GlContext glContext;
    public SurfaceSource surfaceSource;
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    public int inputCount;
    public Handler glHandler;
    public int framesAvailable;

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        framesAvailable++;
    }
}
