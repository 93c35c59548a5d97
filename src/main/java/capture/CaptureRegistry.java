/*
 * Keeps the pending captures in the order they were added.
 */
package capture;

import java.util.ArrayList;
import java.util.List;

public final class CaptureRegistry {

    public final List<PendingCapture> pendingCaptures = new ArrayList<>();
}
