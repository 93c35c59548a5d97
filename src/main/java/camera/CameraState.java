/*
 * Camera state value, with no fields of its own.
 */
package camera;

public final class CameraState {
}
