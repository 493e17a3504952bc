// Stand-in for the AnyThink SDK's AdLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class AdLoader {
    public com.anythink.core.common.ad.AdRequestConfig config;
    public com.anythink.core.api.ATBaseAdAdapter adAdapter;
    public final java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean();
    public AdLoader(com.anythink.core.common.ad.AdRequestConfig config) { this.config = config; }
    public void startBidding(com.anythink.core.bid.callback.BiddingCallback p0) { }
    public void onBidResult(com.anythink.core.common.ad.AdBid2 p0, com.anythink.core.common.ad.BaseOffer p1, long p2) { }
    public void stop() { finished.set(true); }
    public double adjustPrice(java.lang.Object p0, com.anythink.core.common.ad.AdBid2 p1) { return 0; }
    public void attachOffer(com.anythink.core.common.ad.AdBid2 p0, com.anythink.core.common.ad.BidOffer p1) { }
    public boolean checkBid(com.anythink.core.common.ad.AdBid2 p0, java.lang.String p1, int p2) { return false; }
    public double getScale(com.anythink.core.common.ad.AdBid2 p0) { return 0; }
    public boolean isFinished() { return finished.get(); }
    public void recordFailure(com.anythink.core.common.ad.AdBid2 p0, java.lang.Object p1, long p2, int p3) { p0.bidErrorMessage = String.valueOf(p1); }
    public void registerOffer(java.lang.Object p0, com.anythink.core.common.ad.BidOffer p1, double p2) { }
}
