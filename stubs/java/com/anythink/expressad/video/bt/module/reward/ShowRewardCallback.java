// Stand-in for the AnyThink SDK's ShowRewardCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module.reward;

public interface ShowRewardCallback {
    void onAdClose();
    default void onAdResume() { }
    default void onAdPlayEnd() { }
    default void onAdProgress(boolean p0, com.anythink.expressad.videocommon.c.NamedValue p1) { }
    default void onAdError(java.lang.String p0) { }
    default void onAdOffer(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    default void onAdPlayResult(boolean p0, int p1) { }
    default void onAdShow() { }
    default void onVideoComplete() { }
    default void onVideoStatus(boolean p0, com.anythink.expressad.videocommon.c.NamedValue p1) { }
    default void onShowFailed(java.lang.String p0) { }
    default void onAdLoadFailed(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    default void onVideoResult(boolean p0, int p1) { }
}
