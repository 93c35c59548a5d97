/*
 * Builds binder requests for one interface and sends them through a ServiceProxy over the given
 * binder. Callers take a parcel from newRequest, write their arguments after the token, then pass
 * the parcel to call with a transaction code. The token must be written first, before any
 * argument.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ServiceProxy;

/**
 * Client side of a binder interface named by its descriptor.
 */
public class ProxyBase {

    public final ServiceProxy proxy;
    public final String descriptor;

    public ProxyBase(IBinder binder, String descriptor) {
        this.proxy = new ServiceProxy(binder);
        this.descriptor = descriptor;
    }

    // A request parcel that starts with the interface token.
    public Parcel newRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public Parcel call(Parcel request, int code) throws RemoteException {
        return proxy.transact(request, code);
    }
}
