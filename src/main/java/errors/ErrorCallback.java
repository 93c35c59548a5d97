/*
 * Callback through which a failure is reported as an Exception.
 */
package errors;

public interface ErrorCallback {
    void reportError(Exception e);
}
