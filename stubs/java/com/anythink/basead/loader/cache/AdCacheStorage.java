// Stand-in for the AnyThink SDK's AdCacheStorage: native ads set aside per source and unit, in memory; their offer ids are the specs sent with the next request.
package com.anythink.basead.loader.cache;

public class AdCacheStorage {
    public AdCacheStorage() {}
    private final java.util.Map<Object, java.util.Set<String>> offerIds = new java.util.concurrent.ConcurrentHashMap<>();
    public static java.lang.Object buildKey(java.lang.Object p0, java.lang.Object p1) { return p0 + "_" + p1; }
    private static com.anythink.basead.loader.cache.AdCacheStorage sInstance;
    public static synchronized com.anythink.basead.loader.cache.AdCacheStorage getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.loader.cache.AdCacheStorage(); return sInstance; }
    public java.lang.String[] getSpecs(android.content.Context p0, java.lang.Object p1) { java.util.Set<String> ids = offerIds.get(p1); return ids == null || ids.isEmpty() ? null : ids.toArray(new String[0]); }
    public void saveNativeAd(android.content.Context p0, java.lang.Object p1, com.anythink.core.common.ad.NativeAdInfo p2, java.lang.Object p3) { if (p2 != null && p2.getOfferId() != null) offerIds.computeIfAbsent(p1, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(p2.getOfferId()); }
}
