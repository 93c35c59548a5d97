/*
 * Streams byte chunks into a file: start opens the file, write appends each chunk, and stop closes
 * the stream.
 */
package muxing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes the chunks it is given into a file.
 */
public final class MuxerWriter {

    public final File file;
    private FileOutputStream out;

    public MuxerWriter(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        // FileOutputStream truncates an existing file; until start has run, out is null and write
        // throws NullPointerException.
        out = new FileOutputStream(file);
    }

    public void write(byte[] chunk) throws IOException {
        out.write(chunk);
    }

    public void stop() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // out is cleared even when close fails, so a second stop returns at once.
            out = null;
        }
    }
}
