/*
 * Accepts a single value of any type and returns nothing.
 */
package callbacks;

public interface Receiver {
    void accept(Object value);
}
