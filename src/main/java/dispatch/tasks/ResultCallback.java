/*
 * Told the result on success, or the cause on failure.
 */
package dispatch.tasks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
