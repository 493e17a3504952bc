/*
 * Keeps one process-wide map of ClickInfo objects, reached through the lazily created getInstance
 * singleton and keyed by a group number joined to a string key.
 */
package com.anythink.basead.click;

import com.anythink.basead.model.ClickInfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager {
    public static final String TAG = "d";

    public static volatile AdCacheManager instance;
    public ConcurrentHashMap<String, ClickInfo> cache = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The key is the decimal group followed by the key, so group 3 with key "abc" is stored as
     * "3abc"; a null clickInfo makes the map throw.
     */
    public final void putCache(int cacheGroup, String cacheKey, ClickInfo clickInfo) {
        this.cache.put(cacheGroup + cacheKey, clickInfo);
    }

    public final ClickInfo getCache(int cacheGroup, String cacheKey) {
        return this.cache.get(cacheGroup + cacheKey);
    }
}
