/*
 * Holds one shared UrlCodec instance, a Codec with no members of its own.
 */
package urls;

import messaging.Codec;

public final class UrlCodec implements Codec {

    public static final UrlCodec INSTANCE = new UrlCodec();
}
