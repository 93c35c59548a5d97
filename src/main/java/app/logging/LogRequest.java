/*
 * Immutable value object for one batch of log events with its timing, client info and source. The
 * constructor sets six fields from its arguments and fixes qosTier to QosTier.DEFAULT, so every
 * instance built through it carries that tier. equals, hashCode and toString cover all seven
 * fields in one order, with a null field equal only to a null field.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends LogRequestBase {

    /**
     * The events list is stored as passed, not copied, so later changes to it show through equals
     * and hashCode.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfoImpl clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = QosTier.DEFAULT;
    }

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List logEvents;
    public final QosTier qosTier;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogRequestBase)) {
            return false;
        }
        LogRequestBase logRequestBase = (LogRequestBase) o;
        // The argument is cast to LogRequest to reach its fields; the two times are compared
        // first, then each reference field in turn.
        if (this.requestTimeMs != ((LogRequest) logRequestBase).requestTimeMs) {
            return false;
        }
        LogRequest logRequest = (LogRequest) logRequestBase;
        if (this.requestUptimeMs != logRequest.requestUptimeMs) {
            return false;
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo == null ?
                logRequest.clientInfo != null :
                !clientInfo.equals(logRequest.clientInfo)
        ) {
            return false;
        }
        Integer logSource = this.logSource;
        if (logSource == null ?
                logRequest.logSource != null :
                !logSource.equals(logRequest.logSource)
        ) {
            return false;
        }
        String logSourceName = this.logSourceName;
        if (logSourceName == null ?
                logRequest.logSourceName != null :
                !logSourceName.equals(logRequest.logSourceName)
        ) {
            return false;
        }
        List logEvents = this.logEvents;
        // List.equals compares element by element in order, so the same events in a different
        // order make two requests unequal.
        if (logEvents == null ?
                logRequest.logEvents != null :
                !logEvents.equals(logRequest.logEvents)
        ) {
            return false;
        }
        QosTier qosTier = this.qosTier;
        return qosTier == null ?
                logRequest.qosTier == null :
                qosTier.equals(logRequest.qosTier);
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;

        // Same scheme as the other log value types: fold each long to int, XOR each field's hash
        // in and multiply by 1000003 between fields, with null counting as 0.
        int base = (((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003;

        ClientInfo clientInfo = this.clientInfo;
        int h1 = ((base ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^
                (clientInfo == null ? 0 : clientInfo.hashCode());

        Integer logSource = this.logSource;
        int h2 = (h1 * 1000003) ^ (logSource == null ? 0 : logSource.hashCode());
        String logSourceName = this.logSourceName;
        int h3 = (h2 * 1000003) ^ (logSourceName == null ? 0 : logSourceName.hashCode());

        List logEvents = this.logEvents;
        int h4 = ((h3 * 1000003) ^ (logEvents == null ? 0 : logEvents.hashCode()))
                * 1000003;
        QosTier qosTier = this.qosTier;
        int qosHash = 0;
        if (qosTier != null) {
            qosHash = qosTier.hashCode();
        }
        // The qos hash is XORed in last, with no trailing multiply.
        return h4 ^ qosHash;
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }
}
