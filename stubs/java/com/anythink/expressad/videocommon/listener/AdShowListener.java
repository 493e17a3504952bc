// Stand-in for the AnyThink SDK's AdShowListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public class AdShowListener {
    public void onAdClose(boolean p0, java.lang.String p1, float p2) { }
    public void onAdShow() { }
    public void onEndcardShow() { }
    public void onLoadSuccess() { }
    public void onShowFail(java.lang.String p0) { }
    public void onVideoAdClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onVideoComplete() { }
    public void onVideoLoadFail(java.lang.String p0) { }
    public void onVideoLoadSuccess() { }
}
