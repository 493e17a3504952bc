// Stand-in for the AnyThink SDK's SplashBridgeListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.provider;

public class SplashBridgeListener {
    public SplashBridgeListener() {}
    public void onCloseButtonStateChanged(int p0) { }
    public void onEvent() { }
    public void onFinish() { }
    public void onClose() { }
    public void onCampaignLoaded(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onCountdownEvent(int p0, int p1) { }
    public void onResetCountdown(int p0) { }
    public void onDynamicData(java.lang.String p0) { }
    public void onError(java.lang.String p0) { }
    public void onForbidCountdown(boolean p0) { }
}
