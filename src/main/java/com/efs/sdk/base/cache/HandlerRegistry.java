/*
 * Creates on first request and then reuses one CacheStrategy per cache type byte. Type 1 gets a
 * FileCacheStrategy and type 2 a DirectCacheStrategy; any other type is logged and returns null.
 */
package com.efs.sdk.base.cache;

import androidx.annotation.Nullable;

import com.efs.sdk.base.file.EfsLog;

import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public final class HandlerRegistry {
    public ConcurrentHashMap<Byte, CacheStrategy> handlers;

    public HandlerRegistry() {
        handlers = new ConcurrentHashMap<>();
    }

    @Nullable
    public final CacheStrategy getHandler(byte cacheType) {
        if (!handlers.containsKey(Byte.valueOf(cacheType))) {
            if (cacheType == 1) {
                // putIfAbsent keeps the first instance if two threads race, so every caller gets
                // the same strategy for a given type.
                handlers.putIfAbsent(Byte.valueOf(cacheType), new FileCacheStrategy());
            } else if (cacheType == 2) {
                handlers.putIfAbsent(Byte.valueOf(cacheType), new DirectCacheStrategy());
            } else {
                EfsLog.logWarning(StringDecoder.decode("FhUAXRASEBsW"),
                        StringDecoder.decode("MBIQGxZTHhwXBh8WUx0cB1MABgMDHAEHUwMBHAccEBwfUw") + String.valueOf(cacheType), null);
            }
        }
        return handlers.get(Byte.valueOf(cacheType));
    }
}
