/*
 * Keeps only the most recent reply: each onReply call overwrites the previous value, and reply
 * stays null until the first call.
 */
package webview;

/**
 * Keeps the reply it is handed.
 */
public final class ReplyHandler {

    public final int mode;
    public Object reply;

    public ReplyHandler(int mode) {
        this.mode = mode;
    }

    public void onReply(Object reply) {
        this.reply = reply;
    }
}
