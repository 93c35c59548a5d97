/*
 * Immutable carrier of a SendPriority; withPriority returns a new target and leaves this one
 * unchanged.
 */
package transport;

import priority.SendPriority;

public final class TransportTarget {

    public final SendPriority priority;

    public TransportTarget(SendPriority priority) {
        this.priority = priority;
    }

    public TransportTarget withPriority(SendPriority priority) {
        return new TransportTarget(priority);
    }
}
