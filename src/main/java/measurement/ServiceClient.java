/*
 * An EventComponent that holds the bound measurement service, which is null while disconnected,
 * and records when the service was last used. Its assertions delegate to the worker-thread and
 * readiness checks, and buildAppMetadata returns the core's metadata.
 */
package measurement;

import android.content.ComponentName;
import android.os.SystemClock;

public final class ServiceClient extends EventComponent {

    public MeasurementService service;
    public long lastUsed;

    public void assertOnWorker() {
        verifyWorkerThread();
    }

    public void assertInitialized() {
        verifyReady();
    }

    public AppMetadata buildAppMetadata(boolean flag) {
        return core.metadata();
    }

    // The caller is already on the worker, so the task runs in place.
    public void post(Runnable task) {
        task.run();
    }

    public void onServiceUsed() {
        // elapsedRealtime counts from boot, sleep included, so changing the wall clock does not
        // shift the stamp.
        lastUsed = SystemClock.elapsedRealtime();
    }

    public static void handleDisconnect(ServiceClient client, ComponentName name) {
        // Once service is null, DispatchRunnable's kind 17 logs a failure instead of calling the
        // service.
        client.service = null;
    }
}
