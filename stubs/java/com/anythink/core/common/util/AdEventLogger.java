// Stand-in for the AnyThink SDK's AdEventLogger (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class AdEventLogger {
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Object p2) { }
    public static void logEvent(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, com.anythink.core.common.ad.AdBid2 p3) { }
    public static void logFilter(java.lang.String p0, com.anythink.core.common.ad.AdOfferInfo p1, java.lang.String p2, com.anythink.core.common.ad.AdBid2 p3, int p4, int p5) { }
    public static void logFilterWithList(java.lang.String p0, com.anythink.core.common.ad.AdOfferInfo p1, java.lang.String p2, com.anythink.core.common.ad.AdBid2 p3, int p4, int p5, java.util.List<java.lang.String> p6) { }
}
