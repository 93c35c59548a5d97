/*
 * Process-wide singleton, created when the class loads, that owns one Uploader.
 */
package transport;

public final class TransportHost {

    private static final TransportHost instance = new TransportHost();

    public final Uploader uploader = new Uploader();

    public static TransportHost getInstance() {
        return instance;
    }
}
