/*
 * Marker interface with no methods.
 */
package support;

public interface EventTarget {
}
