// Stand-in for the AnyThink SDK's ReportDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class ReportDao {
    public void add(com.anythink.core.common.cache.ReportRecord p0) { }
    public void clear() { }
    public static com.anythink.core.common.db.ReportDao getInstance(java.lang.Object p0) { return null; }
    public java.util.List<com.anythink.core.common.cache.CampaignDataHolder> query(int p0) { return null; }
    public void update(com.anythink.core.common.cache.ReportRecord p0) { }
}
