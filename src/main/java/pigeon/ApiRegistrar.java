/*
 * Holds a messenger and a Codec; getCodec returns the codec as it is stored.
 */
package pigeon;

import messaging.Codec;

public final class ApiRegistrar {

    // The messaging.Messenger the channels use.
    public Object messenger;
    public Codec codec;

    public Codec getCodec() {
        return codec;
    }
}
