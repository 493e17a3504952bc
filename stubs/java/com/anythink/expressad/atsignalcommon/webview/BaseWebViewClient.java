// Stand-in for the AnyThink SDK's BaseWebViewClient (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.webview;

public class BaseWebViewClient {
    public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) { }
    public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) { }
    public void onReceivedSslError(android.webkit.WebView p0, android.webkit.SslErrorHandler p1, android.net.http.SslError p2) { }
}
