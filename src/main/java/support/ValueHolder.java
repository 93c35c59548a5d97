/*
 * Mutable holder of three untyped values and an int.
 */
package support;

public final class ValueHolder {

    public Object first;
    public Object second;
    public Object third;
    public int number;
}
