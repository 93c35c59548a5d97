/*
 * Callback invoked with a QueuedTask when it completes.
 */
package taskqueue;

public interface CompletionListener {
    void onComplete(QueuedTask task);
}
