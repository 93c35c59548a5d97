/*
 * Handles each frame that asks for a surface to draw into.
 */
package camera;

public interface SurfaceRequestHandler {
    void handleRequest(Frame frame);
}
