// Stand-in for the AnyThink SDK's AdSourceData (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceData {
    public AdSourceData(int p0, java.lang.String p1) {}
    public java.lang.String adSourceId;
    public java.lang.String getAdSourceId() { return adSourceId; }
    public java.lang.Object adapterName;
    public java.lang.Object getAdapterName() { return adapterName; }
    public java.lang.Object adapterVersion;
    public java.lang.Object getAdapterVersion() { return adapterVersion; }
    public boolean costTime;
    public boolean getCostTime() { return costTime; }
    public java.lang.Object extra;
    public java.lang.Object getExtra() { return extra; }
    public java.lang.Object message;
    public java.lang.Object getMessage() { return message; }
    public java.lang.Object networkFirmId;
    public java.lang.Object getNetworkFirmId() { return networkFirmId; }
    public boolean nid;
    public boolean getNid() { return nid; }
    public java.lang.Object requestId;
    public java.lang.Object getRequestId() { return requestId; }
    public java.lang.Object sdkVersion;
    public java.lang.Object getSdkVersion() { return sdkVersion; }
    public java.lang.Object sourceType;
    public java.lang.Object getSourceType() { return sourceType; }
    public java.lang.Object status;
    public java.lang.Object getStatus() { return status; }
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
