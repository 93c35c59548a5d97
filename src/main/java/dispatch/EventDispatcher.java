/*
 * Sends an event id with an int argument to a target.
 */
package dispatch;

import support.EventTarget;

public interface EventDispatcher {
    void dispatch(EventTarget where, int id, int arg);
}
