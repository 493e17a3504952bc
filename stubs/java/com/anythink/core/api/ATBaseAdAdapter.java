// Stand-in for the AnyThink SDK's ATBaseAdAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATBaseAdAdapter extends com.anythink.core.common.base.AdapterBase {
    public java.util.Map<java.lang.String,java.lang.Object> networkInfoMap;
    public java.util.Map<java.lang.String,java.lang.Object> getNetworkInfoMap() { return networkInfoMap; }
    public String networkName;
    public String getNetworkName() { return networkName; }
    public int networkPlacementId;
    public int getNetworkPlacementId() { return networkPlacementId; }
    public java.lang.Object networkSDKVersion;
    public java.lang.Object getNetworkSDKVersion() { return networkSDKVersion; }
    public com.anythink.core.common.ad.AdOfferInfo trackingInfo;
    public com.anythink.core.common.ad.AdOfferInfo getTrackingInfo() { return trackingInfo; }
    public com.anythink.core.common.ad.ah unitGroupInfo;
    public com.anythink.core.common.ad.ah getUnitGroupInfo() { return unitGroupInfo; }
    public long userCustomData;
    public long getUserCustomData() { return userCustomData; }
    public long userId;
    public long getUserId() { return userId; }
    public boolean internalStartBiddingRequest(android.content.Context p0, java.util.Map<java.lang.String,java.lang.Object> p1, java.lang.Object p2, com.anythink.core.bid.callback.AdapterBiddingListener p3) { return false; }
    public void setAdDownloadListener(java.lang.Object p0) { }
    public void setRefresh(boolean p0) { }
    public void releaseLoadResource() { }
    public void setTrackingInfo(com.anythink.core.common.ad.AdOfferInfo p0) { trackingInfo = p0; }
    public void setUnitGroupInfo(com.anythink.core.common.ad.AdBid2 p0) { if (p0 instanceof com.anythink.core.common.ad.ah) unitGroupInfo = (com.anythink.core.common.ad.ah) p0; }
}
