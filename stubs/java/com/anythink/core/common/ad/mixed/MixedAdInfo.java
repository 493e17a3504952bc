// Stand-in for the AnyThink SDK's MixedAdInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad.mixed;

public class MixedAdInfo extends com.anythink.core.common.ad.AdKeyInfo {
    public MixedAdInfo(com.anythink.core.common.ad.mixed.MixedAdSource p0, com.anythink.core.common.ad.AdOfferInfo p1, int p2) {}
}
