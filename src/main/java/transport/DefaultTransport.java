/*
 * Holds the TransportTarget that carries the send priority.
 */
package transport;

public final class DefaultTransport {

    public TransportTarget context;
}
