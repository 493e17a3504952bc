// Stand-in for the AnyThink SDK's TemplateBannerListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class TemplateBannerListener {
    public TemplateBannerListener() {}
    public void onAdReady() { }
    public void onAdLoaded(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onAdError(java.lang.String p0) { }
    public void onAdClosed() { }
    public void onAdShow() { }
    public void onAdLeaveApp() { }
    public void onAdExpand() { }
    public void onAdCollapse() { }
}
