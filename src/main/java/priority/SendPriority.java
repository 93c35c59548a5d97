/*
 * Send priorities DEFAULT and HIGHEST, carried by TransportTarget.
 */
package priority;

public enum SendPriority {
    DEFAULT,
    HIGHEST
}
