// Stand-in for the AnyThink SDK's AnythinkBTVideoView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTVideoView extends android.widget.FrameLayout {
    public AnythinkBTVideoView(java.lang.Object p0) { super((android.content.Context) null); }
    public java.lang.String instanceId;
    public java.lang.String getInstanceId() { return instanceId; }
    public int mute;
    public int getMute() { return mute; }
    public void onDestory() { }
    public void pause() { }
    public void play() { }
    public boolean playMute() { return false; }
    public boolean playUnMute() { return false; }
    public void preLoadData() { }
    public void resume() { }
    public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void setCreateWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0) { }
    public void setInstanceId(java.lang.String p0) { this.instanceId = p0; }
    public void setLayout(int p0, int p1) { }
    public void setOrientation(int p0) { }
    public void setPlaybackParams(float p0) { }
    public void setProgressBarState(int p0) { }
    public void setRect(android.graphics.Rect p0) { }
    public void setShowClose(int p0) { }
    public void setShowMute(int p0) { }
    public void setShowTime(int p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setVolume(float p0, float p1) { }
    public void stop() { }
}
