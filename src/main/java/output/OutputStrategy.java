/*
 * Empty class, held by MediaSettings as its output strategy.
 */
package output;

public final class OutputStrategy {
}
