/*
 * Single-method interface for objects that can be disposed.
 */
package lifecycle;

public interface Disposable {
    void dispose();
}
