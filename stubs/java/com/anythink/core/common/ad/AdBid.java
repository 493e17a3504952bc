// Stand-in for the AnyThink SDK's AdBid (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdBid {
    public java.lang.String getAdapterClassName() { return null; }
    public double getBidPrice(com.anythink.core.config.AdResponse p0) { return 0; }
    public long getCacheKeyTime() { return 0; }
    public int getFlag() { return 0; }
    public java.lang.String getNetworkName() { return null; }
    public java.lang.String getUnitId() { return null; }
    public void setCurrency(java.lang.Object p0) { }
    public void setExpireTime(long p0) { }
}
