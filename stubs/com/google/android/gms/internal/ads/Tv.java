// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class Tv implements ServiceConnection {

    public final Hb hb;

    public Tv(Hb hb) {
        this.hb = hb;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        hb.Z = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        hb.u0 = null;
    }
}
