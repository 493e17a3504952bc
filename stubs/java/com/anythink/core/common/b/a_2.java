// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b;

public class a_2 {
    public void onAdLoadFail(com.anythink.core.api.AdError p0) { }
    public void onAdLoaded() { }
}
