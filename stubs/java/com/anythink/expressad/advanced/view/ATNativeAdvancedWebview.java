// Stand-in for the AnyThink SDK's ATNativeAdvancedWebview (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedWebview {
    public ATNativeAdvancedWebview() {}
    public ATNativeAdvancedWebview(java.lang.Object p0) {}
    public java.lang.Object parent;
    public java.lang.Object getParent() { return parent; }
    public boolean destroyed;
    public boolean isDestroyed() { return destroyed; }
    public void loadUrl(java.lang.Object p0) { }
    public void setWebViewClient(com.anythink.expressad.advanced.view.NativeAdvancedWebViewClient p0) { }
    public void setWebViewListener(com.anythink.expressad.advanced.nativead.WebViewCallback p0) { }
}
