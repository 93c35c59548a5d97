/*
 * Marker interface for compliance data in logging, with no members.
 */
package app.logging;

public interface ComplianceData {
}
