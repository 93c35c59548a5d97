/*
 * A Runnable that performs one of two actions, chosen by kind, on up to three untyped arguments.
 * Kind 28 marks a CodecCallback as stopped. Kind 17 sends AppMetadata through the ServiceClient's
 * bound service, passes the answer on to third, and logs failures through the core's logger. Other
 * kinds do nothing.
 */
package runnables;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.L_2;

import encoder.CodecCallback;
import measurement.AppMetadata;
import measurement.MeasurementCore;
import measurement.ServiceClient;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object target, int kind) {
        // Puts the target in first and leaves second and third null, which is enough for kind 28.
        this(kind, target, null, null, false);
    }

    public DispatchRunnable(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            // The codec was reset: later callbacks are dropped.
            case 28 -> ((CodecCallback) first).stopped = true;
            // Sends the app's metadata to the service and hands the answer to the receiver.
            case 17 -> {
                ServiceClient client = (ServiceClient) first;
                MeasurementCore core = client.core;
                // A null service, as left by handleDisconnect, is logged and nothing is sent.
                if (client.service == null) {
                    // requireLogger throws IllegalStateException when the core has no logger, so
                    // the log call below never hits a null.
                    MeasurementCore.requireLogger(core.logger);
                    core.logger.error.log("Failed to send app metadata to service");
                    return;
                }
                // The last-used time is stamped only after the answer has been handed on; a
                // RemoteException skips the stamp.
                try {
                    ((L_2) third).onAnswer(client.service.request((AppMetadata) second));
                    client.onServiceUsed();
                } catch (RemoteException e) {
                    MeasurementCore.requireLogger(core.logger);
                    core.logger.error.logWithCause(e, "Failed to send app metadata to the service");
                }
            }
        }
    }
}
