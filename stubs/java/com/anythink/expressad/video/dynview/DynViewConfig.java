// Stand-in for the AnyThink SDK's DynViewConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview;

public class DynViewConfig {
    public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> getCampaigns() { return null; }
    public float getHeight() { return 0; }
    public int getOrientation() { return 0; }
    public java.lang.Object getTargetView() { return null; }
    public int getTemplateType() { return 0; }
    public int getType() { return 0; }
    public float getWidth() { return 0; }
}
