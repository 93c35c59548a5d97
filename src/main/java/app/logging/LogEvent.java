/*
 * Immutable value object for one logged event: the constructor stores nine fields as given, and
 * equals, hashCode and toString cover the same nine fields in the same order. equals and hashCode
 * agree field by field, with a null field equal only to a null field and the byte array compared
 * and hashed by content, so events built from equal inputs match in hash-based collections. The
 * constructor takes the concrete implementation types, while the fields keep the wider declared
 * types.
 */
package app.logging;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;

    /**
     * Stored by reference, not copied, so a caller that later changes the array changes this
     * event's equality and hash.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;

    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfoBase networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceDataImpl complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIdsImpl experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogEventBase)) {
            return false;
        }
        LogEventBase logEventBase = (LogEventBase) o;
        // Comparison goes field by field and stops at the first mismatch; the argument is cast to
        // LogEvent to reach its fields.
        if (this.eventTimeMs != ((LogEvent) logEventBase).eventTimeMs) {
            return false;
        }
        Integer eventCode = this.eventCode;
        if (eventCode == null ?
                ((LogEvent) logEventBase).eventCode != null :
                !eventCode.equals(((LogEvent) logEventBase).eventCode)
        ) {
            return false;
        }
        ComplianceData complianceData = this.complianceData;
        if (complianceData == null ?
                ((LogEvent) logEventBase).complianceData != null :
                !complianceData.equals(((LogEvent) logEventBase).complianceData)
        ) {
            return false;
        }
        LogEvent logEvent = (LogEvent) logEventBase;
        if (this.eventUptimeMs != logEvent.eventUptimeMs) {
            return false;
        }
        // Arrays.equals compares contents, so two distinct arrays holding the same bytes count as
        // equal, and two null arrays are equal too.
        byte[] sourceExtension = logEvent.sourceExtension;
        if (!Arrays.equals(this.sourceExtension, sourceExtension)) {
            return false;
        }
        String sourceExtensionJsonProto3 = logEvent.sourceExtensionJsonProto3;
        String ownSourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        // Nested condition: the JSON string and the timezone offset must both match before the
        // network info and experiment ids are compared; either mismatch falls through to the final
        // return false.
        if (!(ownSourceExtensionJsonProto3 == null ?
                sourceExtensionJsonProto3 != null :
                !ownSourceExtensionJsonProto3.equals(sourceExtensionJsonProto3)
        ) && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds) {
            NetworkConnectionInfoBase networkConnectionInfo = logEvent.networkConnectionInfo;
            NetworkConnectionInfoBase ownNetworkConnectionInfo = this.networkConnectionInfo;
            if (!(ownNetworkConnectionInfo == null ?
                    networkConnectionInfo != null :
                    !ownNetworkConnectionInfo.equals(networkConnectionInfo)
            )) {
                ExperimentIds experimentIds = logEvent.experimentIds;
                ExperimentIds ownExperimentIds = this.experimentIds;
                return ownExperimentIds == null ?
                        experimentIds == null :
                        ownExperimentIds.equals(experimentIds);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        // Each field's hash is XORed into the running value and multiplied by 1000003; a long is
        // folded to int by XORing its high and low halves, so an eventTimeMs of -1 folds to 0.
        int hashCode2 = (((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        ComplianceData complianceData = this.complianceData;
        int hashCode3 = (hashCode2 ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        // Arrays.hashCode hashes by content, matching the Arrays.equals check in equals.
        int hashCode4 = (((hashCode3 ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        int hashCode5 = (hashCode4 ^ (sourceExtensionJsonProto3 == null ? 0 : sourceExtensionJsonProto3.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        NetworkConnectionInfoBase networkConnectionInfoBase = this.networkConnectionInfo;
        // timezoneOffsetSeconds is folded like the two time fields, and any null reference
        // contributes 0.
        int hashCode6 = (((hashCode5 ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003) ^ (networkConnectionInfoBase == null ? 0 : networkConnectionInfoBase.hashCode())) * 1000003;
        ExperimentIds experimentIds = this.experimentIds;
        // The last field is XORed in without a trailing multiply.
        return hashCode6 ^ (experimentIds == null ? 0 : experimentIds.hashCode());
    }

    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
