// Stand-in for the AnyThink SDK's AdStatsDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class AdStatsDao {
    private static AdStatsDao sInstance;
    public static synchronized com.anythink.core.common.db.AdStatsDao getInstance(com.anythink.core.common.db.DbProvider p0) { if (sInstance == null) sInstance = new AdStatsDao(); return sInstance; }
    public com.anythink.core.common.ad.AdStats query(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public com.anythink.core.common.ad.AdStats.AdStatsItem query(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) { return null; }
    public java.util.Map<java.lang.String,com.anythink.core.common.ad.AdStats> queryAll(int p0, java.lang.String p1, java.lang.String p2) { return null; }
    public void save(int p0, java.lang.String p1, com.anythink.core.common.ad.AdStats.AdStatsItem p2) { }
    public void updateDate(java.lang.String p0) { }
}
