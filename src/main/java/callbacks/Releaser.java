/*
 * Called with an Info once something has been released.
 */
package callbacks;

import audio.Info;

public interface Releaser {
    void onReleased(Info info);
}
