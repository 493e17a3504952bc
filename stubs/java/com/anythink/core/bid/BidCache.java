// Stand-in (generated): stand-in for the AnyThink SDK's BidCache, with only the members the SDK files use.
package com.anythink.core.bid;

public class BidCache {
    public java.util.concurrent.ConcurrentHashMap<java.lang.Object,java.lang.Object> reportedFlags;
    public void clearOffer(java.lang.String p0) { }
    public com.anythink.core.common.ad.BidOffer getBidOffer(com.anythink.core.common.ad.AdBid2 p0) { return null; }
    public com.anythink.core.bid.CachedBid getCachedBid(java.lang.String p0, java.lang.String p1) { return null; }
    public double getCachedPrice(java.lang.String p0, java.lang.String p1) { return 0; }
    public static com.anythink.core.bid.BidCache getInstance() { return null; }
    public com.anythink.core.common.ad.BaseOffer getOffer(com.anythink.core.common.ad.AdBid2 p0) { return null; }
    public void putOffer(java.lang.String p0, com.anythink.core.common.ad.BidOffer p1) { }
    public void removeCachedBid(java.lang.String p0, java.lang.String p1) { }
    public void removeOffer(java.lang.String p0) { }
}
