// Stand-in for the SDK's internal runnable of this name: plain, only what this project calls.
package com.facebook;

import audio.Info;
import callbacks.Releaser;

public final class z_2 implements Runnable {

    public final Object target;
    public final int mode;
    public final Object payload;

    public z_2(Object target, int mode, Object payload) {
        this.target = target;
        this.mode = mode;
        this.payload = payload;
    }

    // Tells the releaser that the track was released, passing the info.
    @Override
    public void run() {
        ((Releaser) target).onReleased((Info) payload);
    }
}
