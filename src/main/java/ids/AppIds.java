/*
 * Returns a per-install anonymous id: a random UUID generated on first use and kept in private
 * shared preferences.
 */
package ids;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppIds {

    // A random id, created once and kept in the app's preferences.
    public static synchronized String anonymousId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ids.AppIds", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousId", null);
        // The lock covers the read and the write, so two first callers can't each store a
        // different UUID; apply updates the in-memory preferences at once and writes to disk
        // later.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("anonymousId", id).apply();
        }
        return id;
    }
}
