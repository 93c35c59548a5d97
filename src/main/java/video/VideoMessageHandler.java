/*
 * Dispatches incoming channel messages to VideoPlayerService. Each handler is fixed to one player
 * method by the number it is built with, so each method needs its own handler. The message is
 * passed as the argument list, and the method's return value becomes the reply.
 */
package video;

import java.util.List;

import messaging.Messenger;

/**
 * Calls the api method of its channel's number and replies with what it returns.
 */
public final class VideoMessageHandler implements Messenger.Handler {

    public final VideoPlayerService api;
    public final int number;

    public VideoMessageHandler(VideoPlayerService api, int number) {
        this.api = api;
        this.number = number;
    }

    @Override
    public void onMessage(Object message, Messenger.Reply reply) {
        // A message that is not a List throws ClassCastException before any player method runs.
        List args = (List) message;
        // Numbers 0 to 9 each select one method; any other number, including negative ones,
        // reaches seekTo.
        reply.reply(switch (number) {
            case 0 -> api.initialize(args);
            case 1 -> api.pause(args);
            case 2 -> api.setMixWithOthers(args);
            case 3 -> api.create(args);
            case 4 -> api.dispose(args);
            case 5 -> api.setLooping(args);
            case 6 -> api.setVolume(args);
            case 7 -> api.setPlaybackSpeed(args);
            case 8 -> api.play(args);
            case 9 -> api.position(args);
            default -> api.seekTo(args);
        });
    }
}
