// Stand-in for the AnyThink SDK's VideoPlayCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public class VideoPlayCallback {
    public VideoPlayCallback() {}
    public void onLoaded() { }
    public void onVideoLoaded() { }
    public void onAdShow() { }
    public void onVideoComplete() { }
    public void onEndCardShown() { }
    public void onAdSkipped() { }
    public void onLoadFailed(java.lang.String p0) { }
    public void onAdClick(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onAdClose(boolean p0, java.lang.String p1, float p2) { }
    public void onShowFail(java.lang.String p0) { }
}
