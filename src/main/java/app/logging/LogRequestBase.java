/*
 * Abstract base for log requests, declaring no members of its own.
 */
package app.logging;

public abstract class LogRequestBase {
}
