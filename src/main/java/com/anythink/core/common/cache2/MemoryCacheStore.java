/*
 * Lazily creates a single store with mode 1, using double-checked locking on a volatile field;
 * buildBidRequest reads unit stats from it. The context of the first call builds the instance, and
 * later contexts are ignored.
 */
package com.anythink.core.common.cache2;

import android.content.Context;

public class MemoryCacheStore extends CacheStore {

    public static volatile com.anythink.core.common.cache2.MemoryCacheStore instance;

    public MemoryCacheStore(Context context) {
        super(context);
        cacheMode = 1;
    }

    public static com.anythink.core.common.cache2.MemoryCacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (com.anythink.core.common.cache2.MemoryCacheStore.class) {
                if (instance == null) {
                    instance = new com.anythink.core.common.cache2.MemoryCacheStore(context);
                }
            }
        }
        return instance;
    }
}
