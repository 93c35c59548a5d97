/*
 * Runs one deferred step chosen by mode; only mode 5 acts, releasing the surface held by the Frame
 * in second.
 */
package callbacks;

import camera.Frame;

public final class TwoArgTask implements Runnable {

    public final Object first;
    public final int mode;
    public final Object second;

    public TwoArgTask(Object first, int mode, Object second) {
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    @Override
    public void run() {
        switch (mode) {
            // The frame was cancelled: release the surface it was given.
            case 5 -> ((Frame) second).surface.release();
        }
    }
}
