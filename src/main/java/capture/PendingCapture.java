/*
 * Tracks one capture request's abort and completion flags with its completer; complete only sets
 * the flag.
 */
package capture;

import futures.ResultCompleter;

public final class PendingCapture {

    public boolean aborted;
    public final ResultCompleter completion = new ResultCompleter();
    public CaptureDispatcher dispatcher;
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
