// Stand-in for the AnyThink SDK's TimeoutTimer (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class TimeoutTimer {
    public TimeoutTimer(java.lang.Object p0, java.lang.Object p1, com.anythink.core.common.ad.AdBid2 p2, com.anythink.core.common.ad.AdOfferInfo p3) {}
    public void start() { }
}
