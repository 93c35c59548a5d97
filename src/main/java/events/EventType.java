/*
 * Enumerates the event types; the only constant, MOBILE_INSTALL_EVENT, becomes a payload's event
 * field.
 */
package events;

public enum EventType {
    MOBILE_INSTALL_EVENT
}
