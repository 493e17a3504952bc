// Stand-in for the AnyThink SDK's AdActionHelper (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class AdActionHelper {
    public static void isAppInstalled(android.content.Context p0, com.anythink.core.common.ad.AbstractTrackingEntity p1) { }
    public static void notifyOfferAction(int p0, com.anythink.core.common.ad.AbstractTrackingEntity p1, com.anythink.basead.model.AdTrackEvent p2) { }
}
