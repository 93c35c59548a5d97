/*
 * Prepares the writer and raw audio format for a recording task.
 */
package encoding;

import android.media.MediaFormat;

import audio.AudioConfig;
import muxing.MuxerWriter;
import recording.RecordingTask;
import tuples.ValuePair;

public final class EncoderFactory {

    // Gives the writer for the task's output file and the raw audio format of the config.
    public ValuePair prepare(AudioConfig config, RecordingTask task) {
        // Example: a config of 44100, 2 and ENCODING_PCM_16BIT gives a raw-audio format at 44100
        // Hz, stereo, with 16-bit PCM samples. The pair holds the writer first and the format
        // second.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, config.sampleRate, config.channelCount);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, config.encoding);
        return new ValuePair(new MuxerWriter(task.outputFile), format);
    }
}
