/*
 * Holds the pending capture request currently being handled.
 */
package capture;

public final class CaptureHolder {

    public PendingCapture request;
}
