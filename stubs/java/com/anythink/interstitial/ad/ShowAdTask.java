// Stand-in for the AnyThink SDK's ShowAdTask (generated from its callers): keeps what one interstitial show is given.
package com.anythink.interstitial.ad;

public class ShowAdTask {
    public ShowAdTask(com.anythink.interstitial.ad.InterstitialAd p0, com.anythink.core.common.ad.CachedAd p1, android.app.Activity p2, java.lang.String p3, java.util.Map<java.lang.String,java.lang.Object> p4, int p5, com.anythink.core.api.ATEventInterface p6, com.anythink.interstitial.api.ATInterstitialListener p7) {
        interstitialAd = p0; cachedAd = p1; activity = p2; scenario = p3; mixedFormatAdType = p5; eventInterface = p6; listener = p7;
    }
    public java.lang.String scenario;
    public int mixedFormatAdType;
    public com.anythink.interstitial.api.ATInterstitialListener listener;
    public com.anythink.interstitial.ad.InterstitialAd interstitialAd;
    public com.anythink.core.api.ATEventInterface eventInterface;
    public com.anythink.core.common.ad.CachedAd cachedAd;
    public android.app.Activity activity;
}
