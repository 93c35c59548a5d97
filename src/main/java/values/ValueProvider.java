/*
 * Interface that supplies one int value on request.
 */
package values;

public interface ValueProvider {
    int getValue();
}
