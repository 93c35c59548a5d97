/*
 * Guards for GL code that throw IllegalStateException when the initialization state or the calling
 * thread is not what the caller requires.
 */
package glutil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {

    public static void checkInitialized(AtomicBoolean flag, boolean expected) {
        // expected true demands a set flag and expected false a cleared one; the message names
        // whichever mismatch occurred.
        if (flag.get() != expected) {
            throw new IllegalStateException(expected ? "GL is not initialized." : "GL is already initialized.");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread.");
        }
    }
}
