/*
 * Runs one deferred step chosen by mode on a single argument; only mode 4 does anything. That mode
 * takes the metadata's marked user id, clears the mark, and writes the id for the session.
 */
package callbacks;

import java.util.concurrent.atomic.AtomicMarkableReference;

import shared.MetadataHolder;

public final class SingleArgTask implements Runnable {

    public final Object arg;
    public final int mode;

    public SingleArgTask(Object arg, int mode) {
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 4 -> {
                // Persists the user id for the session when it is marked as changed.
                MetadataHolder metadata = (MetadataHolder) arg;
                AtomicMarkableReference<String> reference = metadata.userId;
                String id;
                // Checking and clearing the mark under the reference's lock means each change is
                // written once, even when tasks race. The file write itself runs outside the lock.
                synchronized (reference) {
                    if (!reference.isMarked()) {
                        return;
                    }
                    id = reference.getReference();
                    reference.set(id, false);
                }
                metadata.fileStore.persistUserId(metadata.sessionId, id);
            }
        }
    }
}
