// Stand-in (generated): stand-in for the AnyThink SDK's InterstitialCallbackHolder, with only the members the SDK files use.
package com.anythink.interstitial.ad;

public class InterstitialCallbackHolder {
    public com.anythink.interstitial.api.ATInterstitialAutoLoadListener autoLoadListener;
    public static com.anythink.interstitial.ad.InterstitialCallbackHolder getInstance() { return null; }
}
