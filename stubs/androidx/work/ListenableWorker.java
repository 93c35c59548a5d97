// Stand-in for the work library's worker: plain, only what this project calls.
package androidx.work;

import java.util.UUID;

public class ListenableWorker {

    /**
     * A random id per instance here, whereas the library's worker returns the id of its work
     * request.
     */
    public UUID id = UUID.randomUUID();
    public boolean runInForeground;

    public UUID getId() {
        return id;
    }

    public void setRunInForeground(boolean runInForeground) {
        this.runInForeground = runInForeground;
    }
}
