// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.ProxyBase;

public class m5_2 extends ProxyBase implements o5_2 {

    public Object context;

    public m5_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor);
    }

    public void a4(Object context) {
        this.context = context;
    }
}
