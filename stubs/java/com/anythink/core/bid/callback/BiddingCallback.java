// Stand-in for the AnyThink SDK's BiddingCallback (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.callback;

public class BiddingCallback {
    public void onBiddingResult(java.util.List p0, java.util.List p1) { }
    public void onStartBidding(com.anythink.core.common.ad.AdBid2 p0, com.anythink.core.api.ATBaseAdAdapter p1) { }
}
