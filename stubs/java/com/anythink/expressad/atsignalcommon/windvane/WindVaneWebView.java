// Stand-in for the AnyThink SDK's WindVaneWebView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.windvane;

public class WindVaneWebView extends android.widget.FrameLayout {
    public WindVaneWebView() { super((android.content.Context) null); }
    public WindVaneWebView(java.lang.Object p0) { super((android.content.Context) null); }
    public java.lang.String rid;
    public java.lang.String getRid() { return rid; }
    public boolean destroyed;
    public boolean isDestroyed() { return destroyed; }
    public void release() { }
    public void setObject(com.anythink.expressad.video.signal.bridge.H5SignalHandler p0) { }
    public void setRid(java.lang.String p0) { this.rid = p0; }
    public void setWebViewListener(java.lang.Object p0) { }
}
