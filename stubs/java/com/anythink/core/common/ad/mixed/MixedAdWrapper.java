// Stand-in for the AnyThink SDK's MixedAdWrapper (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad.mixed;

public class MixedAdWrapper {
    public MixedAdWrapper(com.anythink.core.common.ad.mixed.MixedAd p0) {}
}
