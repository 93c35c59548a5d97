/*
 * Base class for components tied to a MeasurementCore; its guards throw IllegalStateException when
 * called off the core's worker thread or before ready is set.
 */
package measurement;

import interceptors.EventInterceptor;

public class EventComponent {

    public MeasurementCore core;
    public boolean ready;
    public EventInterceptor interceptor;

    public void verifyWorkerThread() {
        // The current thread is never null, so while worker is null every call fails this check.
        if (Thread.currentThread() != core.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verifyReady() {
        if (!ready) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
