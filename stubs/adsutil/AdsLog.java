// Stand-in for the ad SDK's logger: plain, only what this project calls.
package adsutil;

import android.util.Log;

public class AdsLog {

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
