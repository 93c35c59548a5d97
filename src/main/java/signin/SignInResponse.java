/*
 * Holds a ConnectionResult and an AccountResolution in mutable fields.
 */
package signin;

import com.google.android.gms.common.ConnectionResult;

import common.AccountResolution;

public final class SignInResponse {

    public ConnectionResult connectionResult;
    public AccountResolution resolution;
}
