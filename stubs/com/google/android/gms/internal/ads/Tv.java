// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

public class Tv implements ServiceConnection {

    public final Hb hb;

    public Tv(Hb hb) {
        this.hb = hb;
    }

    // Keeps the bound service, ends binding and runs the runnables queued meanwhile once.
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        hb.u0 = (IInterface) () -> service;
        hb.Z = false;
        ArrayList pending = (ArrayList) hb.q0;
        synchronized (pending) {
            for (Object runnable : pending) {
                ((Runnable) runnable).run();
            }
            pending.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        hb.u0 = null;
    }
}
