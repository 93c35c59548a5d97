/*
 * Callback that receives a request's result; Dispatcher calls it.
 */
package requests;

public interface Listener {
    void onResult(Object result);
}
