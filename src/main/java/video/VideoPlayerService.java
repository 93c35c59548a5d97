/*
 * Declares the video player operations that can be invoked by message. Each one takes the argument
 * list of a call and returns an untyped result.
 */
package video;

import java.util.List;

public interface VideoPlayerService {

    Object initialize(List args);

    Object pause(List args);

    Object setMixWithOthers(List args);

    Object create(List args);

    Object dispose(List args);

    Object setLooping(List args);

    Object setVolume(List args);

    Object setPlaybackSpeed(List args);

    Object play(List args);

    Object position(List args);

    Object seekTo(List args);
}
