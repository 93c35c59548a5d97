/*
 * Told with the surface when one becomes available.
 */
package encoder;

import android.view.Surface;

public interface SurfaceListener {
    void onSurface(Surface surface);
}
