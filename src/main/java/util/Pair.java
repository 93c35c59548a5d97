/*
 * Mutable pair of two untyped values.
 */
package util;

public final class Pair {

    public Object first;
    public Object second;
}
