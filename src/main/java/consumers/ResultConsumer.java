/*
 * Takes one value of any type and returns nothing.
 */
package consumers;

public interface ResultConsumer {
    void accept(Object value);
}
