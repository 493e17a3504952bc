// Stand-in for the AnyThink SDK's CacheStorage: int pairs kept in memory by cache mode and key; long and string values are taken but nothing reads them.
package com.anythink.core.common.db;

import com.anythink.core.common.ad.UnitStat;

public class CacheStorage {
    private final java.util.Map<Integer, java.util.Map<String, UnitStat>> stats = new java.util.concurrent.ConcurrentHashMap<>();
    private static CacheStorage sInstance;
    public static synchronized com.anythink.core.common.db.CacheStorage getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new CacheStorage(); return sInstance; }
    public java.util.List<com.anythink.core.common.ad.UnitStat> loadAll(int p0) { return new java.util.ArrayList<>(stats.getOrDefault(p0, java.util.Map.of()).values()); }
    public java.util.List<com.anythink.core.common.ad.UnitStat> loadByKeys(java.util.List<java.lang.String> p0, int p1) {
        java.util.List<UnitStat> l = new java.util.ArrayList<>();
        if (p0 != null) for (String k : p0) { UnitStat s = stats.getOrDefault(p1, java.util.Map.of()).get(k); if (s != null) l.add(s); }
        return l;
    }
    public void saveInts(int p0, java.lang.String p1, int p2, int p3) { UnitStat s = new UnitStat(); s.key = p1; s.primaryValue = p2; s.secondaryValue = p3; stats.computeIfAbsent(p0, k -> new java.util.concurrent.ConcurrentHashMap<>()).put(p1, s); }
    public void saveLong(int p0, java.lang.String p1, long p2) { }
    public void saveString(java.lang.String p0, int p1, java.lang.String p2) { }
}
