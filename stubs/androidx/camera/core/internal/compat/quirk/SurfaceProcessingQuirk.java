// Stand-in for the camera library's device quirk interface: plain, only what this project calls.
package androidx.camera.core.internal.compat.quirk;

public interface SurfaceProcessingQuirk {
    boolean a();
}
