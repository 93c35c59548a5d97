/*
 * Records event names and timestamps in two parallel lists, where the same index pairs a name with
 * its time.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the recorded events with their times, in order.
 */
public final class EventStore {

    public final List<String> names = new ArrayList<>();
    public final List<Long> timestamps = new ArrayList<>();

    public synchronized void record(String name, long timestamp) {
        // Both adds happen under one lock, so a reader that takes the lock always sees lists of
        // equal length.
        names.add(name);
        timestamps.add(timestamp);
    }
}
