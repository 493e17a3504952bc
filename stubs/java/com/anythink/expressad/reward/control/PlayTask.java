// Stand-in for the AnyThink SDK's PlayTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class PlayTask implements java.lang.Runnable {
    public PlayTask(com.anythink.expressad.reward.control.RewardCampaignsResourceManager p0, boolean p1, com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p2, com.anythink.expressad.foundation.entity.CampaignInfo p3, java.lang.Object p4, java.lang.String p5, com.anythink.expressad.videocommon.setting.VideoConfig p6, java.lang.String p7) {}
    public void run() {}
}
