/*
 * checkNotNull returns its argument so it can be used inline; checkState forwards to
 * preconditions.Checks with the message first.
 */
package common;

import java.util.Objects;

public final class Checks {

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void checkState(String message, boolean ok) {
        preconditions.Checks.checkState(message, ok);
    }
}
