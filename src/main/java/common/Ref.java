/*
 * A mutable box for one value of any type.
 */
package common;

public final class Ref {

    public Object value;
}
