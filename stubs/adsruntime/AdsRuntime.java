// Stand-in for the ad SDK's runtime: plain, it holds what the caller set.
package adsruntime;

import android.util.Log;

public class AdsRuntime {

    public static AdsRuntime current;
    public Object clock;
    public final AdsRuntime errorReporter = this;

    public void i(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
