// Stand-in for the AnyThink SDK's NativeAdvancedAdListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class NativeAdvancedAdListener {
    public void onAdClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onAdClosed() { }
    public void onAdShown() { }
}
