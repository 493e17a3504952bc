// Stand-in for the AnyThink SDK's AdNetworkRegistry (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class AdNetworkRegistry {
    public AdNetworkRegistry() {}
    public void onAdLoadFail(com.anythink.core.api.AdError p0) { }
    public void onAdLoaded() { }
}
