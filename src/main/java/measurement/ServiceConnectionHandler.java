/*
 * Holds a ServiceClient in a public mutable field.
 */
package measurement;

public final class ServiceConnectionHandler {

    public ServiceClient client;
}
