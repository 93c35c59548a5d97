/*
 * Holds one shared PreferencesCodec instance, a Codec with no members of its own.
 */
package prefs;

import messaging.Codec;

public final class PreferencesCodec implements Codec {

    public static final PreferencesCodec INSTANCE = new PreferencesCodec();
}
