/*
 * Tracks tasks in a waiting set and a running set, plus an index by key; subclasses define what
 * update does.
 */
package tasks;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The tasks waiting and running; the caller's queue decides what updating a task means.
 */
public abstract class TaskQueue {

    /**
     * Task does not override equals, so the sets match tasks by identity.
     */
    public final HashSet<Task> waiting = new HashSet<>();
    public final HashSet<Task> running = new HashSet<>();
    public final HashMap<Object, Task> byKey = new HashMap<>();

    public abstract void update(Task task);
}
