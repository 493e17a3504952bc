// Stand-in for the AnyThink SDK's AdCacheStorage (generated from its callers): only the members the SDK files use.
package com.anythink.basead.loader.cache;

public class AdCacheStorage {
    public AdCacheStorage() {}
    public static java.lang.Object buildKey(java.lang.Object p0, java.lang.Object p1) { return null; }
    private static com.anythink.basead.loader.cache.AdCacheStorage sInstance;
    public static com.anythink.basead.loader.cache.AdCacheStorage getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.loader.cache.AdCacheStorage(); return sInstance; }
    public java.lang.String[] getSpecs(android.content.Context p0, java.lang.Object p1) { return null; }
    public void saveNativeAd(android.content.Context p0, java.lang.Object p1, com.anythink.core.common.ad.NativeAdInfo p2, java.lang.Object p3) { }
}
