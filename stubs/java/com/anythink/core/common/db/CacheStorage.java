// Stand-in for the AnyThink SDK's CacheStorage (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class CacheStorage {
    private static CacheStorage sInstance;
    public static synchronized com.anythink.core.common.db.CacheStorage getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new CacheStorage(); return sInstance; }
    public java.util.List<com.anythink.core.common.ad.UnitStat> loadAll(int p0) { return null; }
    public java.util.List<com.anythink.core.common.ad.UnitStat> loadByKeys(java.util.List<java.lang.String> p0, int p1) { return null; }
    public void saveInts(int p0, java.lang.String p1, int p2, int p3) { }
    public void saveLong(int p0, java.lang.String p1, long p2) { }
    public void saveString(java.lang.String p0, int p1, java.lang.String p2) { }
}
