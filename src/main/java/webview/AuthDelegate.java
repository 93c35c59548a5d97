/*
 * Declares two callbacks, one for login requests and one for HTTP auth. Each receives the calling
 * WebViewClient and WebView, the request details and an Args reply object.
 */
package webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Receives the WebView's login and HTTP auth requests.
 */
public interface AuthDelegate {

    void handleRequest(WebViewClient client, WebView view, String realm, String account, String args, Args reply);

    void handleHttpAuth(WebViewClient client, WebView view, HttpAuthHandler handler, String host, String realm, Args reply);
}
