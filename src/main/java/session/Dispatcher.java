/*
 * Delivers results to Listener callbacks synchronously, on the caller's thread.
 */
package session;

import requests.Listener;

public final class Dispatcher {

    // Hands the result to the listener when there is one.
    public void dispatch(Object result, Listener listener) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
