// Stand-in for the AnyThink SDK's BidReporter (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.report;

public class BidReporter {
    public static void reportBidResult(java.lang.String p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.util.List<com.anythink.core.common.ad.AdBid2> p4, long p5, java.lang.Object p6, java.lang.Object p7) { }
}
