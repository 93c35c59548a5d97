/*
 * Pairs a connection result with the account accessor's binder.
 */
package common;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class AccountResolution {

    public ConnectionResult connectionResult;
    public IBinder accessorBinder;
}
