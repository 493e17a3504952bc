/*
 * Lazily creates a single CacheStore with mode 2, using double-checked locking on a volatile
 * field. Only the first call's context is used, and every later call returns that same instance.
 */
package com.anythink.core.common.cache2;

import android.content.Context;

public final class DiskCacheStore extends CacheStore {

    public static volatile com.anythink.core.common.cache2.CacheStore instance;

    public DiskCacheStore(Context context) {
        super(context);
        cacheMode = 2;
    }

    public static com.anythink.core.common.cache2.CacheStore getInstance(Context context) {
        if (instance == null) {
            // Locks on the CacheStore class object, which differs from the lock that
            // MemoryCacheStore uses.
            synchronized (com.anythink.core.common.cache2.CacheStore.class) {
                if (instance == null) {
                    instance = new DiskCacheStore(context);
                }
            }
        }
        return instance;
    }

}
