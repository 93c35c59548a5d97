/*
 * Throws IllegalStateException with the message when a required condition is false.
 */
package preconditions;

public final class Checks {

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
