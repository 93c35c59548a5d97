/*
 * Dispatches incoming channel messages to PathService. Each handler is fixed to one method by the
 * number it is built with, so reaching several methods takes several handlers. The message itself
 * is the argument list, and the method's return value is sent back as the reply.
 */
package paths;

import java.util.List;

import messaging.Messenger;

/**
 * Calls the api method of its channel's number and replies with what it returns.
 */
public final class PathMessageHandler implements Messenger.Handler {

    public final PathService api;
    public final int number;

    public PathMessageHandler(PathService api, int number) {
        this.api = api;
        this.number = number;
    }

    @Override
    public void onMessage(Object message, Messenger.Reply reply) {
        // A message that is not a List throws ClassCastException before any method runs.
        List args = (List) message;
        // Numbers 0 to 5 each select one method; any other value, 6 or a negative one alike,
        // reaches getExternalStoragePaths.
        reply.reply(switch (number) {
            case 0 -> api.getTemporaryPath(args);
            case 1 -> api.getApplicationSupportPath(args);
            case 2 -> api.getApplicationDocumentsPath(args);
            case 3 -> api.getApplicationCachePath(args);
            case 4 -> api.getExternalStoragePath(args);
            case 5 -> api.getExternalCachePaths(args);
            default -> api.getExternalStoragePaths(args);
        });
    }
}
