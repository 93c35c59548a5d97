/*
 * Empty class with no fields or methods.
 */
package updates;

public final class Update {
}
