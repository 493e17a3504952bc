// Stand-in for the AnyThink SDK's AdLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class AdLoader {
    public com.anythink.core.common.ad.AdRequestConfig config;
    public java.lang.Object adAdapter;
    public void startBidding(com.anythink.core.bid.callback.BiddingCallback p0) { }
    public void onBidResult(com.anythink.core.common.ad.AdBid p0, com.anythink.core.common.ad.BaseOffer p1, long p2) { }
    public void stop() { }
    public double adjustPrice(java.lang.Object p0, com.anythink.core.common.ad.AdBid p1) { return 0; }
    public void attachOffer(com.anythink.core.common.ad.AdBid p0, com.anythink.core.common.ad.BidOffer p1) { }
    public boolean checkBid(com.anythink.core.common.ad.AdBid p0, java.lang.String p1, int p2) { return false; }
    public double getScale(com.anythink.core.common.ad.AdBid p0) { return 0; }
    public boolean finished;
    public boolean isFinished() { return finished; }
    public void recordFailure(com.anythink.core.common.ad.AdBid p0, java.lang.Object p1, long p2, int p3) { }
    public void registerOffer(java.lang.Object p0, com.anythink.core.common.ad.BidOffer p1, double p2) { }
}
