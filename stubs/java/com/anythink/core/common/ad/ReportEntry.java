// Stand-in for the AnyThink SDK's ReportEntry (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ReportEntry {
    public ReportEntry(java.lang.String p0, java.lang.String p1) {}
    public java.lang.String timestamp;
    public java.lang.String sourceType;
    public java.lang.String sessionId;
    public java.lang.String requestId;
    public java.lang.String reportType;
    public java.lang.String placementId;
    public java.lang.String param9;
    public java.lang.String param8;
    public java.lang.String param7;
    public java.lang.String param6;
    public java.lang.String param5;
    public java.lang.String param4;
    public java.lang.String param3;
    public java.lang.String param2;
    public java.lang.String param14;
    public java.lang.Object param13;
    public java.lang.Object param12;
    public java.lang.String param11;
    public java.lang.String param10;
    public java.lang.String param1;
    public java.lang.String networkFirmId;
    public java.lang.Object groupId;
    public java.lang.String format;
    public java.lang.String filterId;
    public java.lang.String extraJson;
    public java.lang.String customMap;
    public java.lang.Object adSourceTag;
    public java.lang.String adSourceId;
    public java.lang.String content;
    public java.lang.String getContent() { return content; }
    public static com.anythink.core.common.ad.ReportEntry parse(java.lang.String p0) { return null; }
}
