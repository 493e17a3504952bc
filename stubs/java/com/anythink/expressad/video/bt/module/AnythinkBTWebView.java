// Stand-in for the AnyThink SDK's AnythinkBTWebView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTWebView extends android.widget.FrameLayout {
    public AnythinkBTWebView(java.lang.Object p0) { super((android.content.Context) null); }
    public void broadcast(java.lang.String p0, org.json.JSONObject p1) { }
    public java.lang.Object instanceId;
    public java.lang.Object getInstanceId() { return instanceId; }
    public void notifyEvent(java.lang.String p0) { }
    public void onDestory() { }
    public void preload() { }
    public void setCampaigns(java.util.List p0) { }
    public void setCreateWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0) { }
    public void setFilePath(java.lang.String p0) { }
    public void setFileURL(java.lang.String p0) { }
    public void setHtml(java.lang.String p0) { }
    public void setInstanceId(java.lang.String p0) { this.instanceId = p0; }
    public void setLayout(int p0, int p1) { }
    public void setRect(android.graphics.Rect p0) { }
    public void setRewardUnitSetting(com.anythink.expressad.videocommon.setting.CampaignDataHolder p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setWebViewRid(java.lang.String p0) { }
    public boolean webviewGoBack() { return false; }
    public boolean webviewGoForward() { return false; }
    public void webviewLoad(int p0) { }
    public boolean webviewReload() { return false; }
}
