/*
 * Holds one client connection's account accessor, scopes, connection flag and failure.
 */
package apiinternal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import common.AccountAccessor;

public final class ClientConnection {

    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;
    // The apiclient.ApiClient.
    public Object client;
    public ConnectionResult failure;

    /**
     * Only records the result; the connected flag is left as it was.
     */
    public void onConnectionFailed(ConnectionResult result) {
        failure = result;
    }
}
