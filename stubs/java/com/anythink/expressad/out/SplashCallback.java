// Stand-in for the AnyThink SDK's SplashCallback (generated from its callers): show errors, under each name they are sent by, reach onShowFail.
package com.anythink.expressad.out;

public class SplashCallback {
    public SplashCallback() {}
    public void onAdShow() { }
    public void onAdClose() { }
    public void onAdExpired() { }
    public void onCountDownFinished() { }
    public void onLoaded() { }
    public void onShowFail(java.lang.String p0) { }
    public void onAdClick(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onAdError(java.lang.String p0) { onShowFail(p0); }
    public void onAdReady(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onSplashShowError(java.lang.String p0) { onShowFail(p0); }
}
