// Stand-in for the AnyThink SDK's ATBaseAdAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATBaseAdAdapter extends com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter {
    public java.util.Map<java.lang.String,java.lang.Object> getNetworkInfoMap() { return null; }
    public boolean getNetworkName() { return false; }
    public int getNetworkPlacementId() { return 0; }
    public java.lang.Object getNetworkSDKVersion() { return null; }
    public com.anythink.core.common.e.e_2 getTrackingInfo() { return null; }
    public com.anythink.core.common.ad.ah getUnitGroupInfo() { return null; }
    public long getUserCustomData() { return 0; }
    public long getUserId() { return 0; }
    public boolean internalStartBiddingRequest(android.content.Context p0, java.util.Map<java.lang.String,java.lang.Object> p1, java.lang.Object p2, com.anythink.core.bid.callback.AdapterBiddingListener p3) { return false; }
    public void setAdDownloadListener(java.lang.Object p0) { }
    public void setRefresh(boolean p0) { }
    public void setTrackingInfo(com.anythink.core.common.ad.AdOfferInfo p0) { }
    public void setUnitGroupInfo(com.anythink.core.common.ad.AdBid2 p0) { }
}
