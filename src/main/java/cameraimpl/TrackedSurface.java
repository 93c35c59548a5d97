/*
 * Counts surfaces process-wide and logs the counts under the DeferrableSurface tag. The
 * constructor raises the total and logs it together with the active count, which it only reads.
 * The termination future, lock, closed flag and use count are held for callers to manage.
 */
package cameraimpl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface counted from creation until its termination.
 */
public final class TrackedSurface {

    public static final AtomicInteger counter = new AtomicInteger();
    public static final AtomicInteger activeCounter = new AtomicInteger();

    public final CompletableFuture<Void> termination = new CompletableFuture<>();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;

    public TrackedSurface() {
        logCounts("Surface created", counter.incrementAndGet(), activeCounter.get());
    }

    public void logCounts(String msg, int total, int used) {
        Log.d("DeferrableSurface", msg + ": total " + total + ", used " + used + ", " + this);
    }
}
