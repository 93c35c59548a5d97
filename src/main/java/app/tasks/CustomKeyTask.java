/*
 * Runnable that stores one key/value pair on a controller's report manager. Mode 0 writes the pair
 * into the metadata store; when that write throws IllegalArgumentException, the error is logged
 * and the pair dropped, unless a debuggable context is present. Any other mode records the pair
 * through setInternalKey, with no such handling.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class CustomKeyTask implements Runnable {

    public final String key;
    public final String value;
    public final CrashController owner;
    public final int mode;

    public CustomKeyTask(CrashController controller, String key, String value, int mode) {
        this.mode = mode;
        this.owner = controller;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ReportManager manager = owner.manager;
                try {
                    manager.metadata.metadataStore.setValue(key, value);
                    // The break sits inside the try, so a successful write leaves the switch. In
                    // the catch, each path either breaks or rethrows, so case 0 never falls
                    // through into the setInternalKey branch.
                    break;
                } catch (IllegalArgumentException e) {
                    Context context = manager.context;
                    // Rethrown only in debuggable builds.
                    if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                        break;
                    }

                    throw e;
                }
            default:
                owner.manager.setInternalKey(
                        key,
                        value);
                break;
        }

    }
}
