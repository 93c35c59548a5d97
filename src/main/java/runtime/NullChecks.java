/*
 * Throws NullPointerException when the given object is null.
 */
package runtime;

import java.util.Objects;

public final class NullChecks {

    public static void checkNotNull(Object o) {
        Objects.requireNonNull(o);
    }
}
