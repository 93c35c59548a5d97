/*
 * Interface that loads the named items with the given Context.
 */
package loader;

import android.content.Context;

public interface Loader {
    void load(Context context, String[] names);
}
