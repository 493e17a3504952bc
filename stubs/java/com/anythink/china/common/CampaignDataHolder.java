// Stand-in for the AnyThink SDK's CampaignDataHolder (generated from its callers): only the members the SDK files use.
package com.anythink.china.common;

public class CampaignDataHolder {
    public static boolean isAllowed(android.content.Context p0, java.lang.String p1) { return false; }
}
