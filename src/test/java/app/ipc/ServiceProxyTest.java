/*
 * Verifies that ServiceProxy sends a Parcel to a local binder and returns its reply Parcel. It
 * also checks that an exception the service writes into the reply is rethrown to the caller.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {

    /**
     * For code 2 the service writes an IllegalStateException into the reply. For any other code it
     * writes no exception, then "got " followed by the request string. It returns itself as the
     * binder, so the transaction stays in process.
     */
    static class EchoService extends ServiceStub {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 2) {
                reply.writeException(new IllegalStateException("boom"));
                return true;
            }
            reply.writeNoException();
            reply.writeString("got " + data.readString());
            return true;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void transactReturnsReplyAndRethrowsRemoteException() throws Exception {
        ServiceProxy proxy = new ServiceProxy(new EchoService());
        Parcel p = Parcel.obtain();
        p.writeString("hi");
        Parcel reply = proxy.transact(p, 1);
        assertEquals("got hi", reply.readString());
        reply.recycle();
        // Code 2 makes the stub write an exception, which transact must raise again as
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 2));
    }
}
