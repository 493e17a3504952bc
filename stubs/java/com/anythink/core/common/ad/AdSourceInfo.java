// Stand-in for the AnyThink SDK's AdSourceInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceInfo {
    public AdSourceInfo(java.lang.String p0, java.lang.String p1, int p2) {}
    public boolean isShowed(com.anythink.core.common.ad.AdBid2 p0) { return false; }
}
