// Stand-in for the AnyThink SDK's AdOfferInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdOfferInfo {
    public AdOfferInfo() {}
    public int showStatus;
    public long segmentId;
    public int requestStatus;
    public int requestMode;
    public java.lang.Object networkSdkVersion;
    public java.lang.Object loadType;
    public java.lang.Object loadLevel;
    public java.lang.Object loadIndex;
    public java.lang.Object fillStatus;
    public boolean bidType;
    public int alreadyShowNum;
    public com.anythink.core.common.ad.AdOfferInfo copy() { return null; }
    public void fillDefaults() { }
    public java.lang.String getAdSourceId() { return null; }
    public int getAlreadyLoadNum() { return 0; }
    public boolean getAppId() { return false; }
    public boolean getClickCount() { return false; }
    public int getCode() { return 0; }
    public java.lang.String getCustomMap() { return null; }
    public int getExchangeRate() { return 0; }
    public java.lang.String getExtraJson() { return null; }
    public boolean getFormat() { return false; }
    public boolean getFrequency() { return false; }
    public java.lang.Object getGroupId() { return null; }
    public boolean getLoadIndex() { return false; }
    public boolean getNetworkFirmId() { return false; }
    public java.lang.String getNetworkName() { return null; }
    public java.lang.String getNetworkType() { return null; }
    public java.lang.Object getNetworkVersion() { return null; }
    public boolean getNid() { return false; }
    public java.lang.String getPlacementId() { return null; }
    public java.lang.String getPlacementKey() { return null; }
    public double getPrice() { return 0; }
    public int getRefreshFlag() { return 0; }
    public java.lang.String getRequestId() { return null; }
    public int getRequestType() { return 0; }
    public int getRetry() { return 0; }
    public java.lang.String getScenario() { return null; }
    public boolean getShowCount() { return false; }
    public boolean getSlotId() { return false; }
    public boolean getSourceType() { return false; }
    public long getTrackingId() { return 0; }
    public java.lang.Object getTrackingInfo() { return null; }
    public long getUnitGroupId() { return 0; }
    public java.lang.String getUnitId() { return null; }
    public void setAdFormat(java.lang.Object p0) { }
    public void setAdSourceId(java.lang.Object p0) { }
    public void setAdSourceIndex(java.lang.Object p0) { }
    public void setAdType(java.lang.String p0) { }
    public void setAdUnitName(java.lang.String p0) { }
    public void setAdapterClassName(java.lang.Object p0) { }
    public void setBidPrice(double p0) { }
    public void setBidToken(java.lang.String p0) { }
    public void setBidType(java.lang.Object p0) { }
    public void setCacheTime(java.lang.Object p0) { }
    public void setConfigTag(java.lang.Object p0) { }
    public void setConfigVersion(java.lang.Object p0) { }
    public void setCustomExtra(java.lang.String p0) { }
    public void setDayCap(java.lang.Object p0) { }
    public void setDayCount(java.lang.Object p0) { }
    public void setEcpm(double p0) { }
    public void setEcpmLevel(java.lang.Object p0) { }
    public void setExtraInfo(java.lang.String p0) { }
    public void setExtraJson(java.lang.Object p0) { }
    public void setExtras(java.util.Map p0) { }
    public void setFilterType(int p0) { }
    public void setFormat(java.lang.Object p0) { }
    public void setFormatFlag(java.lang.String p0) { }
    public void setGroupId(java.lang.Object p0) { }
    public void setHeight(int p0) { }
    public void setHourCap(java.lang.Object p0) { }
    public void setHourCount(java.lang.Object p0) { }
    public void setLayerLevel(java.lang.Object p0) { }
    public void setLoadTimeout(java.lang.Object p0) { }
    public void setLoading(boolean p0) { }
    public void setNetworkFirmId(int p0) { }
    public void setNetworkName(java.lang.String p0) { }
    public void setNetworkPlacementId(java.lang.Object p0) { }
    public void setOrientation(int p0) { }
    public void setPacingTime(java.lang.Object p0) { }
    public void setPlacementId(java.lang.String p0) { }
    public void setPriority(int p0) { }
    public void setRankInfo(java.lang.String p0) { }
    public void setReady(boolean p0) { }
    public void setRealEcpm(double p0) { }
    public void setRequestType(int p0) { }
    public void setRevenue(double p0) { }
    public void setSegmentId(java.lang.Object p0) { }
    public void setSessionId(java.lang.Object p0) { }
    public void setSettingId(java.lang.Object p0) { }
    public void setShowCustomExt(int p0) { }
    public void setShowLimit(java.lang.Object p0) { }
    public void setShowType(java.lang.Object p0) { }
    public void setSourceTag(java.lang.Object p0) { }
    public void setSpaceId(java.lang.String p0) { }
    public void setState(int p0) { }
    public void setTotalRequestCount(int p0) { }
    public void setTotalShowCount(int p0) { }
    public void setTrafficGroupId(java.lang.Object p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setUnitRequestCount(int p0) { }
    public void setUnitShowCount(int p0) { }
    public void setUpdateTime(java.lang.Object p0) { }
    public void setWidth(int p0) { }
}
