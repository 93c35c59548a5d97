/*
 * Keeps a process-wide set of owners that have thrown: handle logs the throwable and adds the
 * owner, and isDisabled reports whether an owner is in the set.
 */
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Disables an object's work once it has thrown an Error.
 */
public final class CrashGuard {

    /**
     * synchronizedSet lets threads add and check owners at the same time; membership follows the
     * owner's equals, and entries are never removed.
     */
    private static final Set<Object> disabled = Collections.synchronizedSet(new HashSet<>());

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void handle(Object owner, Throwable t) {
        Log.e("CrashGuard", "Disabled " + owner, t);
        disabled.add(owner);
    }
}
