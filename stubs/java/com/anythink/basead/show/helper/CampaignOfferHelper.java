// Stand-in for the AnyThink SDK's CampaignOfferHelper (generated from its callers): only the members the SDK files use.
package com.anythink.basead.show.helper;

public class CampaignOfferHelper {
    public static void wrapCampaignOffer(java.lang.Object p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
}
