// Stand-in for the AnyThink SDK's BidCache: returned bid offers kept in memory by ad source unit id (no caller stores CachedBids, so none are found).
package com.anythink.core.bid;

public class BidCache {
    public BidCache() {}
    public java.util.concurrent.ConcurrentHashMap<java.lang.Object,java.lang.Object> reportedFlags;
    private final java.util.Map<String, com.anythink.core.common.ad.BidOffer> offers = new java.util.concurrent.ConcurrentHashMap<>();
    public void clearOffer(java.lang.String p0) { if (p0 != null) offers.remove(p0); }
    public com.anythink.core.common.ad.BidOffer getBidOffer(com.anythink.core.common.ad.AdBid2 p0) { return p0 == null || p0.getUnitId() == null ? null : offers.get(p0.getUnitId()); }
    public com.anythink.core.bid.CachedBid getCachedBid(java.lang.String p0, java.lang.String p1) { return null; }
    public double getCachedPrice(java.lang.String p0, java.lang.String p1) { com.anythink.core.common.ad.BidOffer o = p1 == null ? null : offers.get(p1); return o != null && (p0 == null || p0.equals(o.placementId)) ? o.price : 0; }
    private static com.anythink.core.bid.BidCache sInstance;
    public static com.anythink.core.bid.BidCache getInstance() { if (sInstance == null) sInstance = new com.anythink.core.bid.BidCache(); return sInstance; }
    public com.anythink.core.common.ad.BaseOffer getOffer(com.anythink.core.common.ad.AdBid2 p0) { return getBidOffer(p0); }
    public void putOffer(java.lang.String p0, com.anythink.core.common.ad.BidOffer p1) { if (p0 != null && p1 != null) offers.put(p0, p1); }
    public void removeCachedBid(java.lang.String p0, java.lang.String p1) { }
    public void removeOffer(java.lang.String p0) { if (p0 != null) offers.remove(p0); }
}
