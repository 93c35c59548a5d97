// Stand-in for the support library's internal logger of this name: plain, only what this project calls.
package android.support.v4.media.session;

import android.util.Log;

public final class a_2 {

    public static void s(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void I(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void t(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
