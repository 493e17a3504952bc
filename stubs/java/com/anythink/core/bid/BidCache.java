// Stand-in for the AnyThink SDK's BidCache (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class BidCache {
    public BidCache() {}
    public java.util.concurrent.ConcurrentHashMap<java.lang.Object,java.lang.Object> reportedFlags;
    public void clearOffer(java.lang.String p0) { }
    public com.anythink.core.common.ad.BidOffer getBidOffer(com.anythink.core.common.ad.AdBid2 p0) { return null; }
    public com.anythink.core.bid.CachedBid getCachedBid(java.lang.String p0, java.lang.String p1) { return null; }
    public double getCachedPrice(java.lang.String p0, java.lang.String p1) { return 0; }
    private static com.anythink.core.bid.BidCache sInstance;
    public static com.anythink.core.bid.BidCache getInstance() { if (sInstance == null) sInstance = new com.anythink.core.bid.BidCache(); return sInstance; }
    public com.anythink.core.common.ad.BaseOffer getOffer(com.anythink.core.common.ad.AdBid2 p0) { return null; }
    public void putOffer(java.lang.String p0, com.anythink.core.common.ad.BidOffer p1) { }
    public void removeCachedBid(java.lang.String p0, java.lang.String p1) { }
    public void removeOffer(java.lang.String p0) { }
}
