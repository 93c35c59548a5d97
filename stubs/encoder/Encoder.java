// Stand-in for the codec device's encoder: plain, only what this project calls; it encodes nothing.
package encoder;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class Encoder {

    public String tag = "Encoder";
    // The state's ordinal + 1; 0 is unset.
    public int state;
    public final Object lock = new Object();
    public EncoderCallback callback;
    public Executor callbackExecutor;
    public final Set<Object> pendingCompleters = new HashSet<>();
    public final Set<Object> acquiredBuffers = new HashSet<>();
    public int errorCode;
    public Throwable error;

    public void handleError(int code, String message, Throwable error) {
        errorCode = code;
        this.error = error;
        Log.e(tag, message, error);
    }
}
