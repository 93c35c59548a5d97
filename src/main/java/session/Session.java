/*
 * Tracks the request in progress and its result; finish clears the request but keeps the result.
 */
package session;

import requests.Request;

public final class Session {

    public Request current;
    public Object result;

    public Request currentRequest() {
        return current;
    }

    public void finish() {
        current = null;
    }
}
