/*
 * Abstract base for network connection info, declaring no members.
 */
package app.logging;

public abstract class NetworkConnectionInfoBase {
}
