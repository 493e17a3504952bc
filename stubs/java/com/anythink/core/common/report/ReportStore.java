// Stand-in for the AnyThink SDK's ReportStore (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class ReportStore {
    public static com.anythink.core.common.report.ReportStore getInstance(java.lang.Object p0) { return null; }
    public void save(com.anythink.core.common.ad.ReportEntry p0, boolean p1) { }
}
