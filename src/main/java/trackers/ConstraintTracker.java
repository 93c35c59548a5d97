/*
 * Holds the tracked state in an untyped field.
 */
package trackers;

public final class ConstraintTracker {

    public Object state;
}
