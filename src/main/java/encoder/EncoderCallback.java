/*
 * Told of output config changes and of each encoded chunk.
 */
package encoder;

import media.OutputConfig;

public interface EncoderCallback {
    void onOutputConfigUpdate(OutputConfig config);

    void onEncodedData(EncodedData data);
}
