// Stand-in for the AnyThink SDK's InterstitialCallbackHolder (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class InterstitialCallbackHolder {
    public InterstitialCallbackHolder() {}
    public com.anythink.interstitial.api.ATInterstitialAutoLoadListener autoLoadListener;
    private static com.anythink.interstitial.ad.InterstitialCallbackHolder sInstance;
    public static com.anythink.interstitial.ad.InterstitialCallbackHolder getInstance() { if (sInstance == null) sInstance = new com.anythink.interstitial.ad.InterstitialCallbackHolder(); return sInstance; }
}
