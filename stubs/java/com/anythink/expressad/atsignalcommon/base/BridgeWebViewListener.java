// Stand-in for the AnyThink SDK's BridgeWebViewListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.base;

public class BridgeWebViewListener {
    public void onLoadRequest(java.lang.String p0, int p1, int p2) { }
    public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) { }
    public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) { }
    public void readyState(android.webkit.WebView p0, int p1) { }
    public java.lang.String getCachedFilePath(java.lang.String p0) { return null; }
    public void onTemplateMessage(java.lang.Object p0, java.lang.String p1) { }
}
