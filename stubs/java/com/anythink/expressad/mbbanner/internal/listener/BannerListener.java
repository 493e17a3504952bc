// Stand-in for the AnyThink SDK's BannerListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.internal.listener;

public class BannerListener {
    public void onAdLoaded(com.anythink.expressad.foundation.entity.CampaignSet p0) { }
    public void onFinished() { }
    public void onLoadCompleted() { }
    public void onLoadFailed(java.lang.String p0) { }
}
