/*
 * Opens a microphone AudioRecord that matches a media format and returns each read as a fresh byte
 * array. The sample rate and channel count come from the format, and the encoding comes from the
 * config. The buffer is sized to the platform minimum for those values.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Reads the microphone in the format given.
 */
public final class AudioCapture {

    public final AudioRecord record;
    public final byte[] buffer;

    public AudioCapture(AudioConfig config, MediaFormat format) {
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // A count of 1 gives mono; any other count, such as 2 or 6, gives stereo.
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int size = AudioRecord.getMinBufferSize(rate, channels, config.encoding);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channels, config.encoding, size);
        buffer = new byte[size];
    }

    // The bytes read, empty when none.
    public byte[] read() {
        int n = record.read(buffer, 0, buffer.length);
        // A result of zero or a negative error code yields an empty array. Otherwise only the
        // bytes read are copied, for example 1920 bytes of a 3840-byte buffer, so the next read
        // can reuse the buffer without changing the returned data.
        return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
    }
}
