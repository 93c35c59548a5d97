/*
 * Forwards a capture error to a ResultListener's onError, or a saved path to its onSuccess.
 */
package plugin;

import camera.CaptureException;
import functions.ResultListener;

public final class Transfers {

    public static void sendError(ResultListener listener, CaptureException error) {
        listener.onError(error);
    }

    public static void sendResult(String path, ResultListener listener) {
        listener.onSuccess(path);
    }
}
