/*
 * Told with each new value as it changes.
 */
package cameraimpl;

public interface UpdateListener {
    void onUpdate(Object value);
}
