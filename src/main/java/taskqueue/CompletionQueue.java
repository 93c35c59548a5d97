/*
 * Holds a dedicated lock object and an untyped listener that may be null.
 */
package taskqueue;

public final class CompletionQueue {

    public final Object lock = new Object();
    // The CompletionListener, if any.
    public Object listener;
}
