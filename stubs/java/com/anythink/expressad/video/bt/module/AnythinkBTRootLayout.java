// Stand-in for the AnyThink SDK's AnythinkBTRootLayout: the root frame that holds a bridge page's layouts.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTRootLayout extends android.widget.FrameLayout {
    public String instanceId, unitId;
    public AnythinkBTRootLayout(android.content.Context context) { super(context); }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
}
