// Stand-in for the AnyThink SDK's EventDao: event records in memory; events carry no status, so a query returns them all.
package com.anythink.core.common.db;

public class EventDao {
    private final java.util.List<com.anythink.core.common.cache.EventRecord> records = new java.util.concurrent.CopyOnWriteArrayList<>();
    public void add(com.anythink.core.common.cache.EventRecord p0) { records.add(p0); }
    private static EventDao sInstance;
    public static synchronized com.anythink.core.common.db.EventDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new EventDao(); return sInstance; }
    public java.util.List<com.anythink.core.common.cache.CampaignDataHolder> query(int p0) { return new java.util.ArrayList<>(records); }
}
