// Stand-in for the SDK's internal message channel of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import com.facebook.d_2;

import messaging.Codec;
import messaging.Messenger;

public class Oc {

    public final Messenger messenger;
    public final String name;

    // The codec, queue and kind are not used: the messenger passes messages as they are.
    public Oc(Messenger messenger, String name, Codec codec, d_2 queue, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    // Registers the handler for this channel; null clears it.
    public void I(Messenger.Handler handler) {
        messenger.setMessageHandler(name, handler);
    }

    // Sends the message on this channel.
    public void F(Object message, Messenger.Reply reply) {
        messenger.send(name, message, reply);
    }
}
