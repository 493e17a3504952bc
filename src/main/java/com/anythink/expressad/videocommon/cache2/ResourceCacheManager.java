/*
 * Provides static lookups into two core caches: a string value read from ResourceStore under a
 * hashed key, and a CacheInfo read from CacheManager. It also keeps a lazily created shared
 * instance that holds the DownloadTaskManager singleton.
 */
package com.anythink.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.anythink.core.common.cache.CacheInfo;
import com.anythink.core.common.cache.CacheManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.res.ResourceStore;
import com.anythink.core.common.res.download.DownloadTaskManager;
import com.anythink.core.common.util.HashUtil;

/**
 * 资源类的缓存
 */
public class ResourceCacheManager {

    public final DownloadTaskManager resourceCache;

    public static volatile ResourceCacheManager instance;

    public ResourceCacheManager() {
        resourceCache = DownloadTaskManager.getInstance();
    }

    public static ResourceCacheManager getInstance() {
        if (instance == null) {
            synchronized (ResourceCacheManager.class) {
                if (instance == null) {
                    instance = new ResourceCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取资源的value
     *
     * @param key 资源的key
     */
    public static String getResourceValue(String key) {
        // An empty key returns the initial empty value without touching the store. Otherwise the
        // key is hashed with HashUtil.encode and read from the store with category argument 4.
        String value = "";
        if (!TextUtils.isEmpty(key)) {
            value = ResourceStore.getInstance(InitManager.getInstance().getContext()).getValue(4, HashUtil.encode(key));
        }
        return value;
    }

    public static CacheInfo getCampaign(String key) {
        // Returns null for an empty key; otherwise returns CacheManager's entry for the raw,
        // unhashed key.
        if (TextUtils.isEmpty(key))
            return null;
        return CacheManager.getInstance().getCacheInfo(key);
    }
}
