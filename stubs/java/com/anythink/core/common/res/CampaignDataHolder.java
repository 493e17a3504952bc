// Stand-in for the AnyThink SDK's CampaignDataHolder (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class CampaignDataHolder {
    public java.lang.String getDirPath(int p0) { return null; }
    public java.lang.String getFilePath(int p0, java.lang.Object p1) { return null; }
    public static com.anythink.core.common.res.CampaignDataHolder getInstance(java.lang.Object p0) { return null; }
}
