/*
 * Told once a value is ready, or once an error occurs.
 */
package cameraimpl;

public interface ResultCallback {
    void onSuccess(Object value);

    void onError(Throwable t);
}
