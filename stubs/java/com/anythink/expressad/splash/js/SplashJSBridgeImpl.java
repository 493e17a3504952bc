// Stand-in for the AnyThink SDK's SplashJSBridgeImpl (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.js;

public class SplashJSBridgeImpl {
    public SplashJSBridgeImpl(java.lang.Object p0, java.lang.String p1, java.lang.String p2) {}
    public void setAllowSkip(int p0) { }
    public void setCampaignList(java.util.List p0) { }
    public void setCountdownS(int p0) { }
    public void setSplashBridgeListener(com.anythink.expressad.splash.provider.SplashBridgeListener p0) { }
    public void updateCountDown(int p0) { }
}
