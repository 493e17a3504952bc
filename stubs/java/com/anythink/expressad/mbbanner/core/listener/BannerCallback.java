// Stand-in for the AnyThink SDK's BannerCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.core.listener;

public class BannerCallback {
    public BannerCallback() {}
    public void onShowSuccess(java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> p0) { }
    public void onError(java.lang.String p0) { }
    public void onRefreshPaused() { }
    public void onRefreshResumed() { }
    public void onPauseChanged(boolean p0) { }
    public void onClosed() { }
    public void onShown(com.anythink.expressad.foundation.entity.CampaignInfo p0, boolean p1) { }
    public void onClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onShowStart() { }
}
