/*
 * Immutable pair of an Android MediaFormat and an int kind for an output.
 */
package media;

import android.media.MediaFormat;

public final class OutputConfig {

    public final MediaFormat format;
    public final int kind;

    public OutputConfig(MediaFormat format, int kind) {
        this.format = format;
        this.kind = kind;
    }
}
