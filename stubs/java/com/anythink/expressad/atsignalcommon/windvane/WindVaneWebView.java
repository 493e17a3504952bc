// Stand-in for the AnyThink SDK's WindVaneWebView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.windvane;

public class WindVaneWebView extends android.webkit.WebView {
    public WindVaneWebView(android.content.Context context) { super(context); }
    public java.lang.String rid;
    public java.lang.String getRid() { return rid; }
    public boolean destroyed;
    public boolean isDestroyed() { return destroyed; }
    public void release() { }
    public void setObject(java.lang.Object p0) { }
    public void setRid(java.lang.String p0) { this.rid = p0; }
    public void setWebViewListener(java.lang.Object p0) { }
}
