package app.tasks;

/**
 * The result a ResultCallback receives.
 */
public final class TaskResult {
}
