// Stand-in for the work library's internal worker of this name: plain, only what this project calls.
package androidx.work.impl.workers;

import futures.SettableResult;

public class ConstraintTrackingWorker {

    public final Object r0 = new Object();
    public boolean s0;
    public final SettableResult t0 = new SettableResult();
}
