// Stand-in for the AnyThink SDK's OfferTracker (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class OfferTracker {
    public static void track(int p0, com.anythink.core.common.ad.DirectOfferInfo p1, com.anythink.basead.model.AdTrackEvent p2) { }
}
