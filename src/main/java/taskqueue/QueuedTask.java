/*
 * Empty class with no fields, passed to CompletionListener.
 */
package taskqueue;

public final class QueuedTask {
}
