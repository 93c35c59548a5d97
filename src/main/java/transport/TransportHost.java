package transport;

public final class TransportHost {

    private static final TransportHost instance = new TransportHost();

    // The upload end, set by the caller.
    public Uploader uploader;

    public interface Uploader {
        void upload(TransportTarget target, int attempt);
    }

    public static TransportHost getInstance() {
        return instance;
    }
}
