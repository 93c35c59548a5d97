/*
 * Immutable bundle of the aspect ratio, quality, output strategy and codec settings.
 */
package media;

import output.OutputStrategy;

public final class MediaSettings {

    public final AspectRatioSetting aspectRatio;
    public final QualitySetting quality;
    public final OutputStrategy strategy;
    // 0 means unset.
    public final int codec;

    /**
     * Fields are stored exactly as given; nothing is checked, so any reference may be null.
     */
    public MediaSettings(AspectRatioSetting aspectRatio, QualitySetting quality, OutputStrategy strategy, int codec) {
        this.aspectRatio = aspectRatio;
        this.quality = quality;
        this.strategy = strategy;
        this.codec = codec;
    }
}
