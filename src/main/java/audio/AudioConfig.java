/*
 * Holds the rate, channel count and encoding used to set up audio.
 */
package audio;

public final class AudioConfig {

    public int sampleRate;
    public int channelCount;
    // An AudioFormat.ENCODING_* value.
    public int encoding;
}
