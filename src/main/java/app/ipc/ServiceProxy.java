/*
 * Client-side wrapper around an IBinder: transact sends a caller-filled Parcel under a given code
 * and returns the reply, and asBinder exposes the same binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    /**
     * Sends synchronously (flags 0) and always recycles the passed parcel; the returned reply
     * belongs to the caller, who must recycle it.
     */
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
