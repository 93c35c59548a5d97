/*
 * Logs errors under the tag FA; error refers back to the logger itself, so logger.error.log and
 * logger.log are the same call.
 */
package measurement;

import android.util.Log;

public final class MeasurementLogger {

    public final MeasurementLogger error = this;

    public void log(String message) {
        Log.e("FA", message);
    }

    public void logWithCause(Throwable cause, String message) {
        Log.e("FA", message, cause);
    }
}
