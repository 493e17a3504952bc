// Stand-in for the AnyThink SDK's AnythinkBTLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTLayout extends android.widget.FrameLayout {
    public AnythinkBTLayout(java.lang.Object p0) { super((android.content.Context) null); }
    public void broadcast(java.lang.String p0, org.json.JSONObject p1) { }
    public void notifyEvent(java.lang.String p0) { }
    public void setInstanceId(java.lang.String p0) { }
    public void setLayout(int p0, int p1) { }
    public void setRect(android.graphics.Rect p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0) { }
}
