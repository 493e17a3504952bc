// Stand-in for the AnyThink SDK's AdBid (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdBid {
    public java.lang.String adapterClassName;
    public java.lang.String getAdapterClassName() { return adapterClassName; }
    public double getBidPrice(com.anythink.core.config.AdResponse p0) { return 0; }
    public long cacheKeyTime;
    public long getCacheKeyTime() { return cacheKeyTime; }
    public int flag;
    public int getFlag() { return flag; }
    public java.lang.String networkName;
    public java.lang.String getNetworkName() { return networkName; }
    public java.lang.String unitId;
    public java.lang.String getUnitId() { return unitId; }
    public void setCurrency(java.lang.Object p0) { }
    public void setExpireTime(long p0) { }
}
