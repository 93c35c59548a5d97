/*
 * Empty implementation of ComplianceData, adding no state or behaviour.
 */
package app.logging;

public final class ComplianceDataImpl implements ComplianceData {
}
