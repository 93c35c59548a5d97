// Stand-in for the ad SDK's module loader: plain, it returns what the caller set.
package adsbase;

import android.content.Context;
import android.util.Log;

public class ClientSupport {

    public static ClientSupport module;
    public Object instance;

    public static ClientSupport loadModule(Context context) {
        return module;
    }

    public Object createInstance(String className) {
        return instance;
    }

    public static void logMessage(String message) {
        Log.w("Ads", message);
    }
}
