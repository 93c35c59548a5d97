package runnables;

import encoder.CodecCallback;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object a;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.a = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // The codec was reset: later callbacks are dropped.
            case 28 -> ((CodecCallback) a).stopped = true;
            default -> throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
