// Stand-in for the AnyThink SDK's RewardedVideoListener (generated from its callers): only the members the SDK files use.
package com.anythink.basead.listener;

public class RewardedVideoListener {
    public void onAdClick(int p0) { }
    public void onAdClosed() { }
    public void onAdShow() { }
    public void onDeeplinkCallback(boolean p0) { }
    public void onRewarded() { }
    public void onShowFailed(com.anythink.basead.model.StringPair p0) { }
    public void onVideoAdPlayEnd() { }
    public void onVideoAdPlayStart() { }
}
