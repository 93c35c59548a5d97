/*
 * Holds a SurfaceListener in a public mutable field.
 */
package surface;

import encoder.SurfaceListener;

public final class SurfaceSource {

    public SurfaceListener listener;
}
