// Stand-in for the AnyThink SDK's RewardVideoCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module.reward;

public interface RewardVideoCallback {
    void onAdShow();
    void onAdClose();
    void onShowFailed(java.lang.String p0);
    void onVideoLoadFailed();
    void onAdClicked();
    void onVideoComplete();
    void onVideoStart();
    void onPlayFailed(java.lang.String p0);
    void onStatusChanged(boolean p0, java.lang.String p1, float p2);
}
