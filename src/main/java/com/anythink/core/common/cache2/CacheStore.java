/*
 * Wraps the shared CacheStorage and passes a cacheMode value into every save and load, so the
 * reads and writes of each subclass carry that subclass's mode. A key can store two ints, a long
 * or a string, and loadStats returns the UnitStat entries for a list of keys.
 */
package com.anythink.core.common.cache2;

import android.content.Context;

import com.anythink.core.common.ad.UnitStat;
import com.anythink.core.common.db.CacheStorage;
import com.anythink.core.common.db.DbProvider;

import java.util.List;

public class CacheStore {
    /**
     * Stays 0 unless a subclass sets it; DiskCacheStore uses 2 and MemoryCacheStore uses 1.
     */
    public int cacheMode;
    public CacheStorage storage;

    public CacheStore(Context context) {
        storage = CacheStorage.getInstance(DbProvider.getInstance(context));
    }

    public final void saveInt(String key, int primaryValue, int secondaryValue) {
        storage.saveInts(cacheMode, key, primaryValue, secondaryValue);
    }

    public final void saveLong(String key, long value) {
        storage.saveLong(cacheMode, key, value);
    }

    /**
     * Unlike the other storage calls, this one passes the key before cacheMode.
     */
    public final void saveString(String key, String value) {
        storage.saveString(key, cacheMode, value);
    }

    private List<UnitStat> loadEntries() {
        return storage.loadAll(cacheMode);
    }

    public final List<UnitStat> loadStats(List<String> list) {
        return storage.loadByKeys(list, cacheMode);
    }
}
