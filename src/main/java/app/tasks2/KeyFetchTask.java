package app.tasks2;

/**
 * Names the log tag of the key fetch.
 */
public final class KeyFetchTask {
}
