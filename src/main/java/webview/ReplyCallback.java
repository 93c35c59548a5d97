/*
 * Adapts a ReplyHandler to Messenger.Reply by forwarding every reply to handler.onReply. The mode
 * field is stored but not consulted when replying.
 */
package webview;

import messaging.Messenger;

public final class ReplyCallback implements Messenger.Reply {

    public final int mode;
    public final ReplyHandler handler;

    public ReplyCallback(int mode, ReplyHandler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void reply(Object reply) {
        handler.onReply(reply);
    }
}
