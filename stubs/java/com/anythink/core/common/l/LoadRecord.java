// Stand-in for the AnyThink SDK's LoadRecord (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class LoadRecord {
    public LoadRecord() {}
    public java.lang.String unitId;
    public java.lang.String requestId;
    public java.lang.String placementId;
    public boolean noAvailableNetworkFirm;
    public com.anythink.core.common.ad.AdMeta lastAdMeta;
    public java.util.List<com.anythink.core.common.ad.AdBid2> availableAds;
    public com.anythink.core.config.AdResponse adResponse;
}
