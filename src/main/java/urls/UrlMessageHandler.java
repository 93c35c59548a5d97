/*
 * Dispatches incoming channel messages to UrlService, each handler calling the one method fixed by
 * its number. The message is passed as the argument list, and the method's return value is sent
 * back as the reply.
 */
package urls;

import java.util.List;

import messaging.Messenger;
import core.UrlService;

/**
 * Calls the api method of its channel's number and replies with what it returns.
 */
public final class UrlMessageHandler implements Messenger.Handler {

    public final UrlService api;
    public final int number;

    public UrlMessageHandler(UrlService api, int number) {
        this.api = api;
        this.number = number;
    }

    @Override
    public void onMessage(Object message, Messenger.Reply reply) {
        // A message that is not a List throws ClassCastException.
        List args = (List) message;
        // Numbers 0 to 3 each select one method; every other number reaches closeWebView.
        reply.reply(switch (number) {
            case 0 -> api.canLaunchUrl(args);
            case 1 -> api.launchUrl(args);
            case 2 -> api.openUrlInApp(args);
            case 3 -> api.supportsCustomTabs(args);
            default -> api.closeWebView(args);
        });
    }
}
