// Stand-in for the AnyThink SDK's SplashShowListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.listener;

public interface SplashShowListener {
    void onSplashShow();
    void onSplashClose();
    void onSplashShowError(java.lang.String p0);
    void onSplashReady(com.anythink.expressad.foundation.entity.CampaignInfo p0);
    void onSplashNoop();
}
