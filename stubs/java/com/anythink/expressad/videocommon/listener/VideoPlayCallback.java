// Stand-in for the AnyThink SDK's VideoPlayCallback (generated from its callers): an AdShowListener whose events arrive under these names.
package com.anythink.expressad.videocommon.listener;

public class VideoPlayCallback extends AdShowListener {
    public VideoPlayCallback() {}
    public void onLoaded() { }
    public void onVideoLoaded() { }
    public void onEndCardShown() { }
    public void onAdSkipped() { }
    public void onLoadFailed(java.lang.String p0) { }
    public void onAdClick(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onLoadSuccess() { onLoaded(); }
    public void onVideoLoadSuccess() { onVideoLoaded(); }
    public void onEndcardShow() { onEndCardShown(); }
    public void onVideoLoadFail(java.lang.String p0) { onLoadFailed(p0); }
    public void onVideoAdClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0) { onAdClick(p0); }
}
