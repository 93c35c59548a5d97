/*
 * Groups a sign-in client with its connection callback and requested scopes.
 */
package apiinternal;

import apiclient.ApiClient;

import java.util.Set;

public final class SignInCoordinator {

    public ClientConnection callback;
    public Set scopes;
    public ApiClient signInClient;
}
