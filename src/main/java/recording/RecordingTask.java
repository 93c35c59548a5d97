/*
 * Holds the parts of one recording: audio config and capture, the writer, the paused flag with its
 * resume semaphore, the error callback and the output file. running is volatile, so the value set
 * by onStarted or cleared by release is seen at once by other threads polling isRunning. release
 * tears down the recorder first and then the writer.
 */
package recording;

import android.media.AudioRecord;

import java.io.File;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import audio.AudioCapture;
import audio.AudioConfig;
import encoding.EncoderFactory;
import errors.ErrorCallback;
import muxing.MuxerWriter;

/**
 * One audio recording into outputFile: running from onStarted() until the caller clears running.
 */
public final class RecordingTask {

    public AudioConfig audioConfig;
    public AudioCapture audioCapture;
    public MuxerWriter muxer;
    public final AtomicBoolean paused = new AtomicBoolean();
    // Released to resume a paused recording.
    public final Semaphore resumeSignal = new Semaphore(0);
    public ErrorCallback errorCallback;
    public File outputFile;
    public volatile boolean running;

    public EncoderFactory createEncoderFactory() {
        return new EncoderFactory();
    }

    public void onStarted() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    // Stops and releases the recorder and stops the writer; safe to call twice.
    public synchronized void release() {
        // running is cleared before teardown, so isRunning already reports false while the parts
        // are being released.
        running = false;
        if (audioCapture != null) {
            AudioRecord record = audioCapture.record;
            // stop is called only while the recorder is recording; release runs either way and
            // frees the recorder.
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop();
            }
            record.release();
            // Nulling each field is what makes a repeated release skip both blocks.
            audioCapture = null;
        }
        if (muxer != null) {
            muxer.stop();
            muxer = null;
        }
    }
}
