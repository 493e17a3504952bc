// Stand-in for the AnyThink SDK's AdStats (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdStats {
    public int totalShowCount;
    public int showCount;
    public int requestCount;
    public int hourCount;
    public int dayShowCount;
    public int dayCount;
    public final java.util.Map<String, AdStatsItem> items = new java.util.HashMap<>();
    public com.anythink.core.common.ad.AdStats.AdStatsItem getItem(java.lang.Object p0) { return items.get(String.valueOf(p0)); }
    public static class AdStatsItem extends Record {
        public AdStatsItem() {}
        public long updateTime;
        public java.lang.String unitId;
        public int totalShowCount;
        public int hourCount;
        public int dayShowCount;
        public int dayCount;
        public java.lang.String dateTime;
        public java.lang.String date;
    }
    public static class Record {
        public int hourCount;
        public int dayCount;
    }
}
