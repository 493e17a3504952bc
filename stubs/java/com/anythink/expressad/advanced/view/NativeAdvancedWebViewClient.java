// Stand-in for the AnyThink SDK's NativeAdvancedWebViewClient (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.view;

public class NativeAdvancedWebViewClient extends android.webkit.WebViewClient {
    public NativeAdvancedWebViewClient(java.lang.String p0, java.lang.Object p1, com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider p2) {}
    public void release() { }
}
