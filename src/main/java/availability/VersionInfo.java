/*
 * Reads the installed version code of the context's own package.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionInfo {

    // The version code of the context's package, -1 when it is not found.
    public static int versionOf(Context context) {
        try {
            // Flags 0 asks for no extra package details; only the version code is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
