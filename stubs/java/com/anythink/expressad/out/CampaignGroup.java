// Stand-in for the AnyThink SDK's CampaignGroup (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class CampaignGroup {
    public CampaignGroup() {}
    public void setAdIndex(int p0) { }
    public void setCampaigns(java.util.ArrayList p0) { }
    public void setDescription(java.lang.String p0) { }
    public void setTitle(java.lang.String p0) { }
}
