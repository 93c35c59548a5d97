/*
 * A WebViewClient that only holds the AuthDelegate given at construction and overrides no
 * callbacks itself.
 */
package webview;

import android.webkit.WebViewClient;

public class AuthHandlerA extends WebViewClient {

    public final AuthDelegate delegate;

    public AuthHandlerA(AuthDelegate delegate) {
        this.delegate = delegate;
    }
}
