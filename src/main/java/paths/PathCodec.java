/*
 * Holds one shared PathCodec instance, a Codec with no members of its own.
 */
package paths;

import messaging.Codec;

public final class PathCodec implements Codec {

    public static final PathCodec INSTANCE = new PathCodec();
}
