// Stand-in for the AnyThink SDK's AnythinkBTContainer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTContainer extends android.widget.FrameLayout {
    public AnythinkBTContainer(android.content.Context p0) { super(p0); }
    public void appendSubView(com.anythink.expressad.video.bt.module.AnythinkBTContainer p0, com.anythink.expressad.video.bt.module.ATTempContainer p1, org.json.JSONObject p2) { }
    public void onAdClose() { }
}
