// Stand-in for the ad SDK's utilities: plain, it returns what the caller set.
package adsutil;

import android.content.Context;

public class AdsUtils {

    public static String appId;

    public static String appIdFromManifest(Context context) {
        return appId;
    }
}
