/*
 * Delivers a captured payload to the listener of the dispatcher's output target.
 */
package capture;

import files.OutputTarget;
import functions.ResultListener;

/**
 * Hands a captured result to the listener: mode 0 an image, mode 1 a bitmap.
 */
public final class CaptureTask implements Runnable {

    public final CaptureDispatcher dispatcher;
    public final Object payload;
    public final int mode;

    public CaptureTask(CaptureDispatcher dispatcher, Object payload, int mode) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built, so a target set in
        // between still counts. run does not branch on mode; the payload goes to onSuccess as it
        // is.
        OutputTarget callback = dispatcher.callback;
        if (callback == null) {
            throw new IllegalStateException("One and only one callback is allowed.");
        }
        ((ResultListener) callback.listener).onSuccess(payload);
    }
}
