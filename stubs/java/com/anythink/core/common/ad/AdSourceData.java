// Stand-in for the AnyThink SDK's AdSourceData (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceData {
    public AdSourceData(int p0, java.lang.String p1) {}
    public java.lang.String getAdSourceId() { return null; }
    public java.lang.Object getAdapterName() { return null; }
    public java.lang.Object getAdapterVersion() { return null; }
    public boolean getCostTime() { return false; }
    public java.lang.Object getExtra() { return null; }
    public java.lang.Object getMessage() { return null; }
    public java.lang.Object getNetworkFirmId() { return null; }
    public boolean getNid() { return false; }
    public java.lang.Object getRequestId() { return null; }
    public java.lang.Object getSdkVersion() { return null; }
    public java.lang.Object getSourceType() { return null; }
    public java.lang.Object getStatus() { return null; }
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
