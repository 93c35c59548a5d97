package app.ipc;

/**
 * The service's interface, implemented by both the proxy and the stub.
 */
public interface ServiceInterface {
}
