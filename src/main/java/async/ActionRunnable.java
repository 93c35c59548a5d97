/*
 * Runs one of several deferred actions chosen by kind, holding up to five captured arguments as
 * plain objects. Kind 4 settles the SettableResult in second with null. Kind 7 calls a on fourth,
 * passing third and fifth cast to a List. Any other kind does nothing.
 */
package async;

import com.google.android.gms.internal.ads.Js;

import java.util.List;

import futures.SettableResult;

public final class ActionRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public ActionRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind, boolean flag) {
        this(first, second, third, fourth, fifth, kind);
    }

    public ActionRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each case casts its arguments, so a kind paired with the wrong arguments fails with
        // ClassCastException when it runs.
        switch (kind) {
            // The foreground update is done: settle the setter's result.
            case 4 -> ((SettableResult) second).set(null);
            // Starts the adapter with its listener and formats.
            case 7 -> ((Js) fourth).a(third, (List) fifth);
        }
    }
}
