// Stand-in for the AnyThink SDK's BannerCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.internal.presenter;

public class BannerCallback {
    public BannerCallback() {}
    public void onCampaignClick(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onAdClosed() { }
    public void onAdDismissed() { }
    public void onViewStateChanged(int p0) { }
    public void onStateChanged(int p0) { }
    public void onUrlClick(boolean p0, java.lang.String p1) { }
    public void onHiddenChanged(boolean p0) { }
}
