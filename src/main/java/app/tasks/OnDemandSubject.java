/*
 * Holds an on-demand flag that threads can test and flip atomically.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnDemandSubject {

    public final AtomicBoolean active = new AtomicBoolean();
}
