/*
 * Holds the ValueResult that a pending value will come from.
 */
package cameraimpl;

public final class PendingValue {

    public ValueResult source;
}
