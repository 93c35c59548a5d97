/*
 * Marker interface for client info in logging, with no members.
 */
package app.logging;

public interface ClientInfo {
}
