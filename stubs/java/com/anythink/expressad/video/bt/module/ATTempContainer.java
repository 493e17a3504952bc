// Stand-in for the AnyThink SDK's ATTempContainer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class ATTempContainer extends android.widget.FrameLayout {
    public ATTempContainer(java.lang.Object p0) { super((android.content.Context) null); }
    public java.lang.Object instanceId;
    public java.lang.Object getInstanceId() { return instanceId; }
    public void notifyEvent(java.lang.String p0) { }
    public void onDestroy() { }
    public void preload() { }
    public void setBigOffer(boolean p0) { }
    public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void setCampaignExpired(boolean p0) { }
    public void setDeveloperExtraData(java.lang.String p0) { }
    public void setInstanceId(java.lang.String p0) { this.instanceId = p0; }
    public void setMute(int p0) { }
    public void setNotchPadding(int p0, int p1, int p2, int p3, int p4) { }
    public void setReward(com.anythink.expressad.videocommon.c.NamedValue p0) { }
    public void setRewardId(java.lang.String p0) { }
    public void setRewardUnitSetting(com.anythink.expressad.videocommon.setting.VideoConfig p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setUserId(java.lang.String p0) { }
}
