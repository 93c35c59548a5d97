/*
 * Range setting value; DEFAULT is one shared instance.
 */
package core;

public final class RangeSetting {

    public static final RangeSetting DEFAULT = new RangeSetting();
}
