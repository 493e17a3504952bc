// Stand-in for the AnyThink SDK's AdapterBiddingListener (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.callback;

public class AdapterBiddingListener {
    public AdapterBiddingListener() {}
    public AdapterBiddingListener(com.anythink.core.api.ATBaseAdAdapter p0) {}
    public void onC2SBidResult(com.anythink.core.api.ATBiddingResult p0) { }
    public void onC2SBiddingResultWithCache(com.anythink.core.api.ATBiddingResult p0, com.anythink.core.api.BaseAd p1) { }
}
