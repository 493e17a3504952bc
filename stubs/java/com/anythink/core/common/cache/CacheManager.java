// Stand-in for the AnyThink SDK's CacheManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class CacheManager {
    public CacheManager() {}
    public com.anythink.core.common.cache.CacheInfo getCacheInfo(java.lang.String p0) { return null; }
    private static com.anythink.core.common.cache.CacheManager sInstance;
    public static com.anythink.core.common.cache.CacheManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.cache.CacheManager(); return sInstance; }
    public int getProgress(java.lang.String p0) { return 0; }
    public int getVersion(java.lang.String p0) { return 0; }
    public void saveEntry(java.lang.Object p0, java.lang.String p1, java.lang.Object p2, long p3, int p4, boolean p5) { }
}
