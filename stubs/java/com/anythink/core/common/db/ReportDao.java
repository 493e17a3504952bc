// Stand-in for the AnyThink SDK's ReportDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class ReportDao {
    public void add(com.anythink.core.common.cache.ReportRecord p0) { }
    public void clear() { }
    private static ReportDao sInstance;
    public static synchronized com.anythink.core.common.db.ReportDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ReportDao(); return sInstance; }
    public java.util.List<com.anythink.core.common.cache.CampaignDataHolder> query(int p0) { return null; }
    public void update(com.anythink.core.common.cache.ReportRecord p0) { }
}
