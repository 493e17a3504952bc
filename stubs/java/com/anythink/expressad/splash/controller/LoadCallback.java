// Stand-in for the AnyThink SDK's LoadCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class LoadCallback {
    public LoadCallback(com.anythink.expressad.splash.controller.SplashLoadManager p0, com.anythink.expressad.foundation.entity.CampaignInfo p1, int p2) {}
}
