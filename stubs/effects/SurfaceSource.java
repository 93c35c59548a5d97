// Stand-in for the GL renderer's surface source: plain, only what this project calls; it keeps the surfaces it is given.
package effects;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceSource {

    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureId;
    public final List<Surface> surfaces = new ArrayList<>();

    public void registerSurface(Surface surface) {
        surfaces.add(surface);
    }

    public void unregisterSurface(Surface surface) {
        surfaces.remove(surface);
    }
}
