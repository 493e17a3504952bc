// Stand-in for the AnyThink SDK's BannerPresenter (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.internal.presenter;

public class BannerPresenter {
    public void close() { }
    public void onCampaignReady(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onCampaignsLoaded(java.util.List p0) { }
    public void onDismissed() { }
    public void onError(java.lang.String p0) { }
    public void onHidden() { }
    public void onVisible() { }
    public void showCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0, boolean p1) { }
}
