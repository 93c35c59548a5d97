/*
 * Holds the encoder a callback serves and whether it has stopped.
 */
package encoder;

public final class CodecCallback {

    public boolean stopped;
    public Encoder encoder;
}
