/*
 * Holds a Channel through which status strings are posted.
 */
package status;

public final class StatusReporter {

    public Channel channel;

    public interface Channel {
        void post(String status);
    }
}
