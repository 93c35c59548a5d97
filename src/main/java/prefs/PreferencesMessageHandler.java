/*
 * Dispatches incoming channel messages to PreferencesService. The number given at construction
 * fixes which method a handler calls, so each method needs its own handler. The message is passed
 * as the argument list, and the method's return value becomes the reply.
 */
package prefs;

import java.util.List;

import messaging.Messenger;

/**
 * Calls the api method of its channel's number and replies with what it returns.
 */
public final class PreferencesMessageHandler implements Messenger.Handler {

    public final PreferencesService api;
    public final int number;

    public PreferencesMessageHandler(PreferencesService api, int number) {
        this.api = api;
        this.number = number;
    }

    @Override
    public void onMessage(Object message, Messenger.Reply reply) {
        // A message that is not a List throws ClassCastException before any method runs.
        List args = (List) message;
        // Numbers 0 to 7 each select one method; every other number, including negative ones,
        // reaches getAll.
        reply.reply(switch (number) {
            case 0 -> api.remove(args);
            case 1 -> api.setBool(args);
            case 2 -> api.setString(args);
            case 3 -> api.setInt(args);
            case 4 -> api.setDouble(args);
            case 5 -> api.setEncodedStringList(args);
            case 6 -> api.setDeprecatedStringList(args);
            case 7 -> api.clear(args);
            default -> api.getAll(args);
        });
    }
}
