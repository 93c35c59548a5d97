/*
 * Empty implementation of ClientInfo, adding no state or behaviour.
 */
package app.logging;

public final class ClientInfoImpl implements ClientInfo {
}
