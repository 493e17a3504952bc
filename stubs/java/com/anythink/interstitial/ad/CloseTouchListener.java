// Stand-in for the AnyThink SDK's CloseTouchListener (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class CloseTouchListener {
    public CloseTouchListener(com.anythink.interstitial.ad.InterstitialAd p0) {}
}
