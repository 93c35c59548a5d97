/*
 * Exposes one eagerly created instance through get(). Its debug method passes the tag and message
 * straight to Android's Log.d.
 */
package work;

import android.util.Log;

public final class WorkLog {

    private static final WorkLog instance = new WorkLog();

    public static WorkLog get() {
        return instance;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
