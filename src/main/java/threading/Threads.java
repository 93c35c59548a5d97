/*
 * Throws IllegalStateException unless called on the thread of the main Looper.
 */
package threading;

import android.os.Looper;

public final class Threads {

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
