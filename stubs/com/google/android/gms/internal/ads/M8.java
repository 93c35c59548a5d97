// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.ProxyBase;

public class M8 extends ProxyBase implements O8 {

    public M8(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
