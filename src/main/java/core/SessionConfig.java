/*
 * Session configuration value, with no fields of its own.
 */
package core;

public final class SessionConfig {
}
