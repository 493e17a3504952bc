// Stand-in for the AnyThink SDK's NativeAdvancedListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.listener;

public class NativeAdvancedListener {
    public void onLoadFailed(java.lang.String p0, int p1) { }
    public void onLoadSuccess(com.anythink.expressad.foundation.entity.CampaignInfo p0, int p1) { }
}
