// Stand-in for the AnyThink SDK's Listener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.signal.bridge;

public interface Listener extends com.anythink.expressad.out.AdFrame {
    boolean isValid();
    void onAdShowFailed(com.anythink.expressad.out.AdError p0);
    void onAdClickFailed(com.anythink.expressad.out.AdError p0);
    void onAdCloseFailed(com.anythink.expressad.out.AdError p0);
    void onLoadFailed(com.anythink.expressad.out.AdError p0);
    void onPlayError(com.anythink.expressad.out.AdError p0, java.lang.String p1);
    void onAdStart();
    void onVideoAdLoaded(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.String p1);
    void onVideoEnd();
    void onPlayFail(com.anythink.expressad.out.AdError p0, java.lang.String p1);
    void onPlayProgress(int p0);
    void onEndcardShow(com.anythink.expressad.foundation.entity.CampaignInfo p0, boolean p1);
    void onError(int p0, java.lang.String p1);
    default void cancel() { }
    default void onClick(com.anythink.expressad.foundation.entity.CampaignInfo p0, boolean p1) { }
    default void onH5Exception(int p0, java.lang.String p1) { }
    default void onReady() { }
}
