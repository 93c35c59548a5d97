/*
 * An account accessor proxy that passes its binder and descriptor to ProxyBase.
 */
package common;

import android.os.IBinder;

import binder.ProxyBase;

public final class RemoteProxy extends ProxyBase implements AccountAccessor {

    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor);
    }
}
