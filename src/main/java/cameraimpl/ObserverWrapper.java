/*
 * Pairs a value listener with an atomic flag marking it active.
 */
package cameraimpl;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ValueListener;

public final class ObserverWrapper {

    public final AtomicBoolean active = new AtomicBoolean();
    public ValueListener observer;
}
