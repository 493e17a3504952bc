// Stand-in for the AnyThink SDK's AdUtils (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class AdUtils {
    public static java.lang.String buildRequestInfo(android.content.Context p0, java.lang.Object p1, java.lang.Object p2, int p3, int p4) { return null; }
    public static java.lang.String codeToName(java.lang.String p0) { return null; }
    public static java.lang.Object formatAdType(java.lang.Object p0) { return null; }
    public static java.lang.String generateUniqueId(android.content.Context p0) { return null; }
    public static java.lang.String getConfigValue() { return null; }
    public static double getEcpm(java.lang.Object p0) {
        if (!(p0 instanceof com.anythink.core.common.ad.AdBid2)) return 0;
        com.anythink.core.common.ad.AdBid2 b = (com.anythink.core.common.ad.AdBid2) p0;
        return b.getSortPrice() > 0 ? b.getSortPrice() : b.getPriceValue();
    }
    public static void insertByPrice(java.util.List<com.anythink.core.common.ad.AdBid2> p0, com.anythink.core.common.ad.AdBid2 p1, boolean p2) { }
    public static void insertSorted(java.util.concurrent.CopyOnWriteArrayList<com.anythink.core.common.ad.AdBid2> p0, com.anythink.core.common.ad.AdBid2 p1, boolean p2) { }
    public static void putIfValid(java.util.Map<java.lang.String,java.lang.Object> p0, com.anythink.core.common.ad.AdOfferInfo p1) { }
    public static void updateUnitList(java.util.List<com.anythink.core.common.ad.AdBid2> p0, com.anythink.core.common.ad.AdBid2 p1, boolean p2) { }
}
