// Stand-in for the AnyThink SDK's InterstitialListenerProxy (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class InterstitialListenerProxy {
    public InterstitialListenerProxy(com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter p0, java.lang.Object p1) {}
    public void onInterstitialAdClicked() { }
    public void onInterstitialAdClose() { }
    public void onInterstitialAdShow() { }
    public void onInterstitialAdVideoEnd() { }
    public void onInterstitialAdVideoError(java.lang.String p0, java.lang.String p1) { }
    public void onInterstitialAdVideoStart() { }
}
