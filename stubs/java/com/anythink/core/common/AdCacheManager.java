// Stand-in for the AnyThink SDK's AdCacheManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class AdCacheManager {
    public AdCacheManager() {}
    public java.util.List<com.anythink.core.common.ad.CachedAd> getAllCachedAds(android.content.Context p0, java.lang.String p1, boolean p2, boolean p3, boolean p4, java.lang.Object p5) { return null; }
    public com.anythink.core.common.ad.CachedAd getAvailableAd(android.content.Context p0, java.lang.String p1, boolean p2, boolean p3, java.util.Map<java.lang.String,java.lang.Object> p4) { return null; }
    public com.anythink.core.common.ad.CachedAd getCachedAd(java.lang.String p0, com.anythink.core.common.ad.AdBid2 p1) { return null; }
    private static com.anythink.core.common.AdCacheManager sInstance;
    public static com.anythink.core.common.AdCacheManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.AdCacheManager(); return sInstance; }
    public void removeCachedAd(java.lang.String p0, java.lang.String p1) { }
    public void setStrategy(java.lang.String p0, java.lang.String p1, com.anythink.core.config.AdResponse p2) { }
}
