/*
 * Same shape as AuthHandlerA: a WebViewClient holding a final AuthDelegate, with no callbacks
 * overridden here.
 */
package webview;

import android.webkit.WebViewClient;

public class AuthHandlerB extends WebViewClient {

    public final AuthDelegate delegate;

    public AuthHandlerB(AuthDelegate delegate) {
        this.delegate = delegate;
    }
}
