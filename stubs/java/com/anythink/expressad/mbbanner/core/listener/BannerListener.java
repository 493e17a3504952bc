// Stand-in for the AnyThink SDK's BannerListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.core.listener;

public class BannerListener {
    public BannerListener() {}
    public void onFailed() { }
    public void onCampaignLoaded(com.anythink.expressad.foundation.entity.CampaignSet p0) { }
    public void onError(java.lang.String p0) { }
    public void onReady() { }
}
