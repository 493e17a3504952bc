// Stand-in for the AnyThink SDK's BidSuccessTask (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class BidSuccessTask {
    public BidSuccessTask(com.anythink.core.bid.BidManager p0, com.anythink.core.common.ad.AdOfferInfo p1, com.anythink.core.common.ad.AdBid2 p2) {}
}
