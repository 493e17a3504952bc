// Stand-in for the AnyThink SDK's CampaignDataHolder (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.setting;

public class CampaignDataHolder {
    public static com.anythink.expressad.videocommon.setting.CampaignDataHolder fromJson(org.json.JSONObject p0) { return null; }
    public void setUnitId(java.lang.String p0) { }
}
