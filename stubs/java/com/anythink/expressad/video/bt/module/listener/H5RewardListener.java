// Stand-in for the AnyThink SDK's H5RewardListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module.listener;

public class H5RewardListener {
    public void onAdClose(java.lang.String p0) { }
    public void onAdLoadFailed(java.lang.String p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    public void onAdShow(java.lang.String p0) { }
    public void onShowFailed(java.lang.String p0, java.lang.String p1) { }
    public void onVideoComplete(java.lang.String p0) { }
    public void onVideoStatus(java.lang.String p0, boolean p1, com.anythink.expressad.videocommon.c.NamedValue p2) { }
}
