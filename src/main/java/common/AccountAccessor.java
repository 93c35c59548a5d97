/*
 * Marker interface for account access, with no methods.
 */
package common;

public interface AccountAccessor {
}
