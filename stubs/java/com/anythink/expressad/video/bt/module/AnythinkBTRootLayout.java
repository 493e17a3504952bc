// Stand-in for the AnyThink SDK's AnythinkBTRootLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTRootLayout {
    public AnythinkBTRootLayout(java.lang.Object p0) {}
    public void addView(com.anythink.expressad.video.bt.module.AnythinkBTLayout p0, android.widget.FrameLayout.LayoutParams p1) { }
    public void setInstanceId(java.lang.String p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setUnitId(java.lang.String p0) { }
}
