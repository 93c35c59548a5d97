// Stand-in for the sign-in/API client end: plain, it keeps what it is given and connects to nothing.
package apiclient;

import java.util.Set;

import common.AccountAccessor;

public class ApiClient {

    public AccountAccessor accessor;
    public Set scopes;
    public boolean disconnected;

    public void requestService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }

    public void disconnect() {
        disconnected = true;
    }
}
