/*
 * Dispatches incoming channel messages to QuickActionsService, with one method per handler fixed
 * by its number. The message is passed as the argument list, and the return value goes back as the
 * reply.
 */
package quickactions;

import java.util.List;

import messaging.Messenger;
import actions.QuickActionsService;

/**
 * Calls the api method of its channel's number and replies with what it returns.
 */
public final class QuickActionsMessageHandler implements Messenger.Handler {

    public final QuickActionsService api;
    public final int number;

    public QuickActionsMessageHandler(QuickActionsService api, int number) {
        this.api = api;
        this.number = number;
    }

    @Override
    public void onMessage(Object message, Messenger.Reply reply) {
        // A message that is not a List throws ClassCastException.
        List args = (List) message;
        // 0 selects getLaunchAction and 1 selects setShortcutItems; every other number reaches
        // clearShortcutItems.
        reply.reply(switch (number) {
            case 0 -> api.getLaunchAction(args);
            case 1 -> api.setShortcutItems(args);
            default -> api.clearShortcutItems(args);
        });
    }
}
