/*
 * Checks that TimedTask stores its name and timestamp in the EventStore behind the manager's logs,
 * skipping "b" while the subject is active. The run with last argument 1 is awaited through an
 * empty job on the background worker.
 */
package app.tasks;

import static org.junit.Assert.*;

import java.util.List;
import metadata.EventStore;
import org.junit.Test;

public class TimedTaskTest {

    @Test
    public void recordsUnlessSubjectActiveAndOnWorker() throws Exception {
        CrashController c = new CrashController();
        EventStore events = (EventStore) c.manager.logs.delegate;
        new TimedTask(c, 10L, "a", 0).run();
        c.manager.subject.active.set(true);
        new TimedTask(c, 11L, "b", 0).run();
        c.manager.subject.active.set(false);
        new TimedTask(c, 12L, "c", 1).run();
        c.workers.background.submit(() -> { }).get();
        assertEquals(List.of("a", "c"), events.names);
        assertEquals(List.of(10L, 12L), events.timestamps);
    }
}
