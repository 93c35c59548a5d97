/*
 * Holds an audio source's state, buffer provider, stream, recorder and amplitude. The setters only
 * store values. cleanUp only clears the two references and calls release on neither.
 */
package audio;

import camera.Releasable;
import encoder.BufferProvider;

public final class AudioSource {

    // The state's ordinal + 1; 0 is unset.
    public int state;
    public BufferProvider bufferProvider;
    public Releasable audioStream;
    public Releasable recorder;
    public double amplitude;

    public void setBufferProvider(BufferProvider provider) {
        bufferProvider = provider;
    }

    // Drops the parts that were released.
    public void cleanUp() {
        audioStream = null;
        recorder = null;
    }

    public void setState(int state) {
        this.state = state;
    }
}
