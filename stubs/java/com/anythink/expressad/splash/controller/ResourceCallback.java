// Stand-in for the AnyThink SDK's ResourceCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class ResourceCallback extends com.anythink.expressad.videocommon.cache2.VideoCacheManager.ResourceListener {
    public ResourceCallback(com.anythink.expressad.splash.controller.SplashLoadManager p0, com.anythink.expressad.foundation.entity.CampaignInfo p1, int p2) {}
}
