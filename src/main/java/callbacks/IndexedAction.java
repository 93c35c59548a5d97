package callbacks;

import java.util.concurrent.Executor;

/**
 * An executor whose behaviour depends on kind. Only kind 5 runs commands, on the calling thread;
 * any other kind drops them without running them.
 */
public final class IndexedAction implements Executor {

    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            // Runs the task in place.
            case 5 -> command.run();
        }
    }
}
