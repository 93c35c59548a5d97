/*
 * Holds two values of any type in one object.
 */
package common;

public final class Holder {

    public Object first;
    public Object second;
}
