/*
 * A Runnable that picks its action by kind; only kind 7 does anything, casting first and second to
 * the types that case needs. Every other kind makes run a no-op.
 */
package measurement;

import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.pt;

public final class ActionCallback implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every adapter has started: the overall trace succeeded and goes to the monitor.
            case 7 -> {
                // The casts throw ClassCastException when first or second is not of the expected
                // type.
                pt trace = (pt) second;
                trace.i0(true);
                ((em) first).p.b(trace.m());
            }
        }
    }
}
