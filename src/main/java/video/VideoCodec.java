/*
 * Holds one shared VideoCodec instance, a Codec with no members of its own.
 */
package video;

import messaging.Codec;

public final class VideoCodec implements Codec {

    public static final VideoCodec INSTANCE = new VideoCodec();
}
