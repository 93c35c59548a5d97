/*
 * Abstract base for log events, declaring no members of its own.
 */
package app.logging;

public abstract class LogEventBase {
}
