/*
 * Pairs a listener with the file a result is saved to; both fields are untyped.
 */
package files;

public final class OutputTarget {

    // The ResultListener.
    public Object listener;
    // The File the result is saved to.
    public Object file;
}
