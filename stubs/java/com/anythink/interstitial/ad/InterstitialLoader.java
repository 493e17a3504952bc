// Stand-in (generated): stand-in for the AnyThink SDK's InterstitialLoader, with only the members the SDK files use.
package com.anythink.interstitial.ad;

public class InterstitialLoader {
    public InterstitialLoader(java.lang.Object p0) {}
    public void setStatus(java.lang.Object p0) { }
}
