/*
 * Something that frees its resources when release is called.
 */
package camera;

public interface Releasable {
    void release();
}
