/*
 * A captured image that must be closed, usable with try-with-resources.
 */
package camera;

public interface CapturedImage extends AutoCloseable {
}
