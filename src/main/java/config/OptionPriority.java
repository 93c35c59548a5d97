/*
 * Option priority token, compared by reference in option lookups.
 */
package config;

public final class OptionPriority {
}
