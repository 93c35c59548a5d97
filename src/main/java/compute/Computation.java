/*
 * A task that yields a value and may throw any exception.
 */
package compute;

public interface Computation {
    Object compute() throws Exception;
}
