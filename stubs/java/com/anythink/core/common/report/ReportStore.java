// Stand-in for the AnyThink SDK's ReportStore (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class ReportStore {
    private static ReportStore sInstance;
    public static synchronized com.anythink.core.common.report.ReportStore getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ReportStore(); return sInstance; }
    public void save(com.anythink.core.common.ad.ReportEntry p0, boolean p1) { }
}
