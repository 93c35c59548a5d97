/*
 * A Runnable whose effect is chosen by kind. Only kind 20 acts, clearing the shared
 * AtomicReference so it no longer holds its object; any other kind makes run do nothing.
 */
package workutils;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceAction implements Runnable {

    public final AtomicReference reference;
    public final int kind;

    public ReferenceAction(AtomicReference reference, int kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Lets go of the referenced object.
            case 20 -> reference.set(null);
        }
    }
}
