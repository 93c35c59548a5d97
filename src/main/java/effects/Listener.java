/*
 * Declares an empty marker interface with nothing to implement.
 */
package effects;

public interface Listener {
}
