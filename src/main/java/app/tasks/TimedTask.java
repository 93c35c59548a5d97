/*
 * Runnable that records a named event with its timestamp in the report manager's event store,
 * skipping the write while an on-demand subject is active. Any non-zero mode does not record
 * directly; it submits a mode-0 copy to the controller's background worker, so the write happens
 * there.
 */
package app.tasks;

import metadata.EventStore;

public final class TimedTask implements Runnable {

    public final long timestamp;
    public final CrashController owner;
    public final String name;
    public final int mode;

    public TimedTask(CrashController controller, long timestamp, String name, int mode) {
        this.mode = mode;
        this.owner = controller;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ReportManager manager = owner.manager;
                OnDemandSubject subject = manager.subject;
                // A null subject counts as inactive, so the event is still recorded when no
                // subject exists.
                if (subject == null || !subject.active.get()) {
                    ((EventStore) manager.logs.delegate).record(
                            name,
                            timestamp);
                }
                break;

            default:
                owner.workers.background.submit(
                        new TimedTask(owner,
                                timestamp,
                                name,
                                0));
                break;
        }
    }
}
