// Stand-in for the AnyThink SDK's CacheManager: keeps each download's last saved progress by its key.
package com.anythink.core.common.cache;

public class CacheManager {
    public CacheManager() {}
    public com.anythink.core.common.cache.CacheInfo getCacheInfo(java.lang.String p0) { return null; }
    private static com.anythink.core.common.cache.CacheManager sInstance;
    public static com.anythink.core.common.cache.CacheManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.cache.CacheManager(); return sInstance; }
    private final java.util.Map<Object, Integer> progress = new java.util.concurrent.ConcurrentHashMap<>();
    public int getProgress(java.lang.String key) { Integer p = progress.get(key); return p == null ? 0 : p; }
    public int getVersion(java.lang.String p0) { return 0; }
    public void saveEntry(java.lang.Object key, java.lang.String path, java.lang.Object total, long done, int percent, boolean cancelled) { progress.put(key, percent); }
}
