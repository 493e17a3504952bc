// Stand-in for the AnyThink SDK's AnythinkBTNativeEC (the native end-card view): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTNativeEC extends android.widget.RelativeLayout {
    public AnythinkBTNativeEC(android.content.Context p0) { super(p0); }
    public void preLoadData() { }
    public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void setCreateWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0) { }
    public void setInstanceId(java.lang.String p0) { }
    public void setJSCommon(com.anythink.expressad.video.signal.bridge.H5SignalHandler p0) { }
    public void setRewardUnitSetting(com.anythink.expressad.videocommon.setting.VideoConfig p0) { }
    public void setUnitId(java.lang.String p0) { }
}
