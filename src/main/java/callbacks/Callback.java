/*
 * A runnable callback type that adds no methods of its own.
 */
package callbacks;

public interface Callback extends Runnable {
}
