// Stand-in for the AnyThink SDK's CustomInterstitialAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.unitgroup.api;

public class CustomInterstitialAdapter extends com.anythink.core.api.ATBaseAdAdapter {
    public int mixedFormatAdType;
    public int getMixedFormatAdType() { return mixedFormatAdType; }
    public void internalShow(java.lang.Object p0, com.anythink.interstitial.ad.InterstitialListenerProxy p1) { }
    public void setScenario(java.lang.Object p0) { }
}
