// Stand-in for the AnyThink SDK's ReportDao: bid report records in memory; update sets the status of the record with the same request and unit, or adds it.
package com.anythink.core.common.db;

import com.anythink.core.common.cache.ReportRecord;

public class ReportDao {
    private final java.util.List<ReportRecord> records = new java.util.concurrent.CopyOnWriteArrayList<>();
    public void add(com.anythink.core.common.cache.ReportRecord p0) { records.add(p0); }
    public void clear() { records.clear(); }
    private static ReportDao sInstance;
    public static synchronized com.anythink.core.common.db.ReportDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ReportDao(); return sInstance; }
    public java.util.List<com.anythink.core.common.cache.CampaignDataHolder> query(int p0) { java.util.List<com.anythink.core.common.cache.CampaignDataHolder> l = new java.util.ArrayList<>(); for (ReportRecord r : records) if (r.status == p0) l.add(r); return l; }
    public void update(com.anythink.core.common.cache.ReportRecord p0) {
        for (ReportRecord r : records) if (java.util.Objects.equals(r.requestId, p0.requestId) && java.util.Objects.equals(r.unitId, p0.unitId)) { r.status = p0.status; r.data = p0.data; return; }
        records.add(p0);
    }
}
