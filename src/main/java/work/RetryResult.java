/*
 * Declares an empty final type with no fields or methods.
 */
package work;

public final class RetryResult {
}
