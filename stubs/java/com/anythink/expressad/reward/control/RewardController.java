// Stand-in for the AnyThink SDK's RewardController (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class RewardController extends com.anythink.expressad.reward.control.RewardTaskHost {
    public RewardController(android.content.Context p0, java.lang.String p1, java.lang.String p2) {}
    public boolean timeoutPosted;
    public boolean successReported;
    public java.lang.String silentTag;
    public boolean reported;
    public boolean preload;
    public boolean notified;
    public java.lang.Object lock;
    public boolean loading;
    public boolean loadStarted;
    public boolean handled;
    public boolean failureReported;
    public static void cacheCampaigns(java.lang.String p0, java.util.List p1) { }
    public boolean checkReady(boolean p0) { return false; }
    public static void clearEntries(com.anythink.expressad.reward.control.RewardController p0) { }
    public static void clearPending(java.lang.Object p0) { }
    public static void clearState(com.anythink.expressad.reward.control.RewardController p0) { }
    public static void dispatch(java.lang.String p0, java.util.List p1) { }
    public static java.lang.Object getCampaignList(java.lang.Object p0) { return null; }
    public static void getCampaignQueue(com.anythink.expressad.reward.control.RewardController p0) { }
    public static java.lang.Object getCampaigns(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public static java.lang.Object getHandler(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public static java.lang.Object getListener(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> offers;
    public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> getOffers() { return offers; }
    public static java.util.List getPendingCampaigns(java.lang.Object p0) { return null; }
    public static java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo> getPendingList(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public static java.lang.Object getReportCallback(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public static java.lang.String getRequestId(java.lang.Object p0) { return null; }
    public java.lang.String getTag(boolean p0) { return null; }
    public static java.lang.Object getTimeoutHandler(java.lang.Object p0) { return null; }
    public static java.lang.String getUnitId(com.anythink.expressad.reward.control.RewardController p0) { return null; }
    public java.lang.Object unitTag;
    public java.lang.Object getUnitTag() { return unitTag; }
    public boolean handleCampaigns(java.lang.Object p0, boolean p1, int p2) { return false; }
    public boolean isOfferReady(java.util.List p0, boolean p1, int p2) { return false; }
    public boolean ready;
    public boolean isReady() { return ready; }
    public void loadAd(com.anythink.expressad.reward.controller.RewardVideoController.PlayCallback p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4) { }
    public static void loadCampaigns(com.anythink.expressad.reward.control.RewardController p0, java.util.ArrayList p1) { }
    public static void resetState(com.anythink.expressad.reward.control.RewardController p0) { }
    public void setCampaignSet(com.anythink.expressad.foundation.entity.CampaignSet p0) { }
    public void setLoading(boolean p0) { }
    public void setOrientation(int p0) { }
    public void setReportCallback(com.anythink.expressad.reward.controller.RewardVideoController.ShowCallback p0) { }
    public void setRewardParams(int p0, int p1, int p2) { }
    public void setRewardPlay(boolean p0) { }
    public void setShowing(boolean p0) { }
    public void setSilent(boolean p0) { }
    public void setVideoConfig(com.anythink.expressad.videocommon.setting.VideoConfig p0) { }
}
