// Stand-in for the AnyThink SDK's WebViewListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.base;

public class WebViewListener {
    public WebViewListener() {}
    public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) { }
    public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) { }
}
