/*
 * All state is static, so one count and one executor serve every user in the process. lock is the
 * shared object to synchronize on around them.
 */
package audio;

import java.util.concurrent.ExecutorService;

/**
 * The executor shared by the audio track releases, counted by its users.
 */
public final class Pool {

    public static final Object lock = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
