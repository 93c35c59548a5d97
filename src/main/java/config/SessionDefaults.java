/*
 * Session defaults value, with no fields of its own.
 */
package config;

public final class SessionDefaults {
}
