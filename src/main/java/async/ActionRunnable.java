package async;

import com.google.android.gms.internal.ads.Js;

import java.util.List;

import futures.SettableResult;

public final class ActionRunnable implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public ActionRunnable(Object a, Object b, Object c, Object d, Object e, int kind, boolean flag) {
        this(a, b, c, d, e, kind);
    }

    public ActionRunnable(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The foreground update is done: settle the setter's result.
            case 4 -> ((SettableResult) b).set(null);
            // Starts the adapter with its listener and formats.
            case 7 -> ((Js) d).a(c, (List) e);
        }
    }
}
