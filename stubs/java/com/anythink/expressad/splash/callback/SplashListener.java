// Stand-in for the AnyThink SDK's SplashListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.callback;

public class SplashListener {
    public void onLoadFailed(java.lang.String p0) { }
    public void onLoadSuccess(com.anythink.expressad.foundation.entity.CampaignInfo p0, int p1) { }
}
