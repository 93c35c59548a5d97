/*
 * Declares an empty marker interface, which DefaultForegroundSetter implements.
 */
package work;

public interface ForegroundSetter {
}
