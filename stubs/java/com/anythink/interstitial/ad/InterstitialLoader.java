// Stand-in for the AnyThink SDK's InterstitialLoader (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class InterstitialLoader {
    public InterstitialLoader(java.lang.Object p0) {}
    public void setStatus(java.lang.Object p0) { }
}
