/*
 * Callback with one method for a successful result and one for an error.
 */
package functions;

public interface ResultListener {
    void onSuccess(Object result);

    void onError(Throwable e);
}
