// Stand-in for the AnyThink SDK's AdStatsDao: keeps per-unit show counts in memory by network, trace and unit; a query counts only the given day and hour.
package com.anythink.core.common.db;

import com.anythink.core.common.ad.AdStats;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatsDao {
    private final Map<Integer, Map<String, Map<String, AdStats.AdStatsItem>>> items = new ConcurrentHashMap<>();
    private static AdStatsDao sInstance;
    public static synchronized com.anythink.core.common.db.AdStatsDao getInstance(com.anythink.core.common.db.DbProvider p0) { if (sInstance == null) sInstance = new AdStatsDao(); return sInstance; }
    private static AdStats.AdStatsItem current(AdStats.AdStatsItem s, String date, String time) {
        AdStats.AdStatsItem c = new AdStats.AdStatsItem();
        c.unitId = s.unitId; c.updateTime = s.updateTime; c.date = s.date; c.dateTime = s.dateTime; c.totalShowCount = s.totalShowCount;
        c.dayCount = java.util.Objects.equals(s.date, date) ? s.dayCount : 0; c.dayShowCount = java.util.Objects.equals(s.date, date) ? s.dayShowCount : 0;
        c.hourCount = java.util.Objects.equals(s.dateTime, time) ? s.hourCount : 0;
        return c;
    }
    private static AdStats sum(AdStats stats, Map<String, AdStats.AdStatsItem> units, String date, String time) {
        for (AdStats.AdStatsItem s : units.values()) {
            AdStats.AdStatsItem c = current(s, date, time);
            stats.items.put(String.valueOf(c.unitId), c); stats.dayCount += c.dayCount; stats.hourCount += c.hourCount;
            stats.dayShowCount += c.dayShowCount; stats.totalShowCount += c.totalShowCount;
        }
        return stats;
    }
    public com.anythink.core.common.ad.AdStats query(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        AdStats stats = null;
        for (Map<String, Map<String, AdStats.AdStatsItem>> byTrace : items.values()) if (byTrace.containsKey(p0)) stats = sum(stats == null ? new AdStats() : stats, byTrace.get(p0), p1, p2);
        return stats;
    }
    public com.anythink.core.common.ad.AdStats.AdStatsItem query(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {
        for (Map<String, Map<String, AdStats.AdStatsItem>> byTrace : items.values()) { AdStats.AdStatsItem s = byTrace.getOrDefault(p0, Map.of()).get(p1); if (s != null) return current(s, p2, p3); }
        return null;
    }
    public java.util.Map<java.lang.String,com.anythink.core.common.ad.AdStats> queryAll(int p0, java.lang.String p1, java.lang.String p2) {
        Map<String, AdStats> all = new java.util.HashMap<>();
        items.getOrDefault(p0, Map.of()).forEach((trace, units) -> all.put(trace, sum(new AdStats(), units, p1, p2)));
        return all;
    }
    public void save(int p0, java.lang.String p1, com.anythink.core.common.ad.AdStats.AdStatsItem p2) { items.computeIfAbsent(p0, k -> new ConcurrentHashMap<>()).computeIfAbsent(p1, k -> new ConcurrentHashMap<>()).put(String.valueOf(p2.unitId), p2); }
    public void updateDate(java.lang.String p0) { for (Map<String, Map<String, AdStats.AdStatsItem>> byTrace : items.values()) for (Map<String, AdStats.AdStatsItem> units : byTrace.values()) units.values().removeIf(s -> !java.util.Objects.equals(s.date, p0)); }
}
