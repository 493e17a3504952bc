// Stand-in for the AnyThink SDK's AdSourceData (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceData {
    public AdSourceData(int p0, java.lang.String p1) {}
    public java.lang.String adSourceId;
    public java.lang.String getAdSourceId() { return adSourceId; }
    public java.lang.String adapterName;
    public java.lang.String getAdapterName() { return adapterName; }
    public java.lang.String adapterVersion;
    public java.lang.String getAdapterVersion() { return adapterVersion; }
    public boolean costTime;
    public boolean getCostTime() { return costTime; }
    public java.lang.String extra;
    public java.lang.String getExtra() { return extra; }
    public java.lang.String message;
    public java.lang.String getMessage() { return message; }
    public java.lang.String networkFirmId;
    public java.lang.String getNetworkFirmId() { return networkFirmId; }
    public boolean nid;
    public boolean getNid() { return nid; }
    public java.lang.String requestId;
    public java.lang.String getRequestId() { return requestId; }
    public java.lang.String sdkVersion;
    public java.lang.String getSdkVersion() { return sdkVersion; }
    public java.lang.String sourceType;
    public java.lang.String getSourceType() { return sourceType; }
    public java.lang.String status;
    public java.lang.String getStatus() { return status; }
    public void setAppId(java.lang.String p0) { }
    public void setChannelId(java.lang.String p0) { }
    public void setErrorCode(java.lang.String p0) { }
    public void setErrorMessage(java.lang.String p0) { }
    public void setFirmType(int p0) { }
    public void setPlacementId(java.lang.String p0) { }
    public void setRuleId(java.lang.String p0) { }
    public void setSceneId(java.lang.String p0) { }
    public void setSlotId(java.lang.String p0) { }
    public void setUnitId(java.lang.String p0) { }
}
