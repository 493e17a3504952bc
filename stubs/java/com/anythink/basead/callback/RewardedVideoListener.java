// Stand-in for the AnyThink SDK's RewardedVideoListener (generated from its callers): only the members the SDK files use.
package com.anythink.basead.callback;

public class RewardedVideoListener extends AdEventListener {
    public void onRewarded() { }
    public void onVideoAdPlayEnd() { }
    public void onVideoAdPlayStart() { }
}
