// Stand-in for the AnyThink SDK's EventDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class EventDao {
    public void add(com.anythink.core.common.cache.EventRecord p0) { }
    private static EventDao sInstance;
    public static synchronized com.anythink.core.common.db.EventDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new EventDao(); return sInstance; }
    public java.util.List<com.anythink.core.common.cache.CampaignDataHolder> query(int p0) { return null; }
}
