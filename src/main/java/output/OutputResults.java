/*
 * Empty class with no fields or methods.
 */
package output;

public final class OutputResults {
}
