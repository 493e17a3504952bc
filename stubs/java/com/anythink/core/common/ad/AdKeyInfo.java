// Stand-in for the AnyThink SDK's AdKeyInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdKeyInfo {
    public AdKeyInfo() {}
    public java.lang.String unitId;
    public int timeoutMs;
    public java.lang.String sourceId;
    public com.anythink.core.common.ad.SizeInfo sizeInfo;
    public com.anythink.core.common.ad.BaseInfo settings;
    public java.lang.String scenario;
    public int requestType;
    public java.lang.String requestId;
    public java.lang.String placementId;
    public com.anythink.core.common.ad.PlacementConfig2 placementConfig;
    public int pageIndex;
    public boolean nid;
    public java.lang.String networkType;
    public java.lang.String macroValue;
    public boolean key;
    public int format;
    public java.lang.String extraData;
    public com.anythink.core.common.ad.BaseInfo baseInfo;
    public java.lang.String appKey;
    public int adType;
    public java.lang.String adSourceId;
    public int adCount;
    public int creativeType;
    public int getCreativeType() { return creativeType; }
}
