package measurement;

import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.pt;

public final class ActionCallback implements Runnable {

    public final int kind;
    public final Object a;
    public final Object b;

    public ActionCallback(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every adapter has started: the overall trace succeeded and goes to the monitor.
            case 7 -> {
                pt trace = (pt) b;
                trace.i0(true);
                ((em) a).p.b(trace.m());
            }
        }
    }
}
