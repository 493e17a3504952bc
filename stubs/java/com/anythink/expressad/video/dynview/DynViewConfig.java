// Stand-in for the AnyThink SDK's DynViewConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview;

public class DynViewConfig {
    public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> campaigns;
    public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> getCampaigns() { return campaigns; }
    public float height;
    public float getHeight() { return height; }
    public int orientation;
    public int getOrientation() { return orientation; }
    public android.view.View targetView;
    public android.view.View getTargetView() { return targetView; }
    public int templateType;
    public int getTemplateType() { return templateType; }
    public int type;
    public int getType() { return type; }
    public float width;
    public float getWidth() { return width; }
}
