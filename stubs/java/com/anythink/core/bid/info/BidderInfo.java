// Stand-in for the AnyThink SDK's BidderInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.info;

public class BidderInfo extends com.anythink.core.bid.request.BidderInfo {
    public BidderInfo(java.lang.Object p0, com.anythink.core.api.BaseAd p1) {}
}
