/*
 * Holds one value of any type.
 */
package cameraimpl;

public final class ValueResult {

    public Object value;
}
