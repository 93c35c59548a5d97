/*
 * Holds a Dispatcher and the constant string dispatcherKey.
 */
package owner;

import session.Dispatcher;

public final class Owner {

    public static final String dispatcherKey = "dispatcher";

    public Dispatcher dispatcher;
}
