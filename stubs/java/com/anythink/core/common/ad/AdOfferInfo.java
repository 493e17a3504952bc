// Stand-in for the AnyThink SDK's AdOfferInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdOfferInfo extends com.anythink.core.common.e.e_2 {
    public AdOfferInfo() {}
    public int showStatus;
    public long segmentId;
    public int requestStatus;
    public int requestMode;
    public java.lang.Object networkSdkVersion;
    public java.lang.Object loadType;
    public java.lang.Object loadLevel;
    public java.lang.Object loadIndex;
    public java.lang.String fillStatus;
    public boolean bidType;
    public int alreadyShowNum;
    public com.anythink.core.common.ad.AdOfferInfo copy() { return (AdOfferInfo) N(); }
    public void fillDefaults() { }
    public java.lang.String adSourceId;
    public java.lang.String getAdSourceId() { return adSourceId; }
    public int alreadyLoadNum;
    public int getAlreadyLoadNum() { return alreadyLoadNum; }
    public boolean appId;
    public boolean getAppId() { return appId; }
    public boolean clickCount;
    public boolean getClickCount() { return clickCount; }
    public int code;
    public int getCode() { return code; }
    public java.lang.String customMap;
    public java.lang.String getCustomMap() { return customMap; }
    public int exchangeRate;
    public int getExchangeRate() { return exchangeRate; }
    public java.lang.String extraJson;
    public java.lang.String getExtraJson() { return extraJson; }
    public int format;
    public int getFormat() { return format; }
    public int frequency;
    public int getFrequency() { return frequency; }
    public java.lang.Object groupId;
    public java.lang.Object getGroupId() { return groupId; }
    public boolean getLoadIndex() { return false; }
    public int networkFirmId;
    public int getNetworkFirmId() { return networkFirmId; }
    public java.lang.String networkName;
    public java.lang.String getNetworkName() { return networkName; }
    public java.lang.String networkType;
    public java.lang.String getNetworkType() { return networkType; }
    public java.lang.String networkVersion;
    public java.lang.String getNetworkVersion() { return networkVersion; }
    public int nid;
    public int getNid() { return nid; }
    public java.lang.String placementId;
    public java.lang.String getPlacementId() { return placementId; }
    public java.lang.String placementKey;
    public java.lang.String getPlacementKey() { return placementKey; }
    public double price;
    public double getPrice() { return price; }
    public int refreshFlag;
    public int getRefreshFlag() { return refreshFlag; }
    public java.lang.String requestId;
    public java.lang.String getRequestId() { return requestId; }
    public void setRequestId(java.lang.String p0) { requestId = p0; }
    public int requestType;
    public int getRequestType() { return requestType; }
    public int retry;
    public int getRetry() { return retry; }
    public java.lang.String scenario;
    public java.lang.String getScenario() { return scenario; }
    public boolean showCount;
    public boolean getShowCount() { return showCount; }
    public boolean slotId;
    public boolean getSlotId() { return slotId; }
    public int sourceType;
    public int getSourceType() { return sourceType; }
    public long trackingId;
    public long getTrackingId() { return trackingId; }
    public java.lang.Object trackingInfo;
    public java.lang.Object getTrackingInfo() { return trackingInfo; }
    public long unitGroupId;
    public long getUnitGroupId() { return unitGroupId; }
    public java.lang.String unitId;
    public java.lang.String getUnitId() { return unitId; }
    public void setAdFormat(java.lang.Object p0) { }
    public void setAdSourceId(java.lang.Object p0) { adSourceId = p0 == null ? null : String.valueOf(p0); }
    public void setAdSourceIndex(java.lang.Object p0) { }
    public void setAdType(java.lang.String p0) { }
    public void setAdType(int p0) { }
    public void setAdUnitName(java.lang.String p0) { }
    public void setAdapterClassName(java.lang.Object p0) { }
    public void setBidPrice(double p0) { }
    public void setBidToken(java.lang.String p0) { }
    public void setBidType(java.lang.Object p0) { bidType = Boolean.TRUE.equals(p0) || (p0 instanceof Number && ((Number) p0).intValue() != 0); }
    public void setCacheTime(java.lang.Object p0) { }
    public void setConfigTag(java.lang.Object p0) { }
    public void setConfigVersion(java.lang.Object p0) { }
    public void setCustomExtra(java.lang.String p0) { }
    public void setDayCap(java.lang.Object p0) { }
    public void setDayCount(java.lang.Object p0) { }
    public void setEcpm(double p0) { }
    public void setEcpmLevel(java.lang.Object p0) { }
    public void setExtraInfo(java.lang.String p0) { }
    public void setExtraJson(java.lang.Object p0) { extraJson = p0 == null ? null : String.valueOf(p0); }
    public void setExtras(java.util.Map p0) { }
    public void setFilterType(int p0) { }
    public void setFormat(java.lang.Object p0) { try { format = p0 instanceof Number ? ((Number) p0).intValue() : Integer.parseInt(String.valueOf(p0)); } catch (NumberFormatException e) { } }
    public void setFormatFlag(java.lang.String p0) { }
    public void setGroupId(java.lang.Object p0) { this.groupId = p0; }
    public void setHeight(int p0) { }
    public void setHourCap(java.lang.Object p0) { }
    public void setHourCount(java.lang.Object p0) { }
    public void setLayerLevel(java.lang.Object p0) { }
    public void setLoadTimeout(java.lang.Object p0) { }
    public void setLoading(boolean p0) { }
    public void setNetworkFirmId(int p0) { this.networkFirmId = p0; }
    public void setNetworkName(java.lang.String p0) { this.networkName = p0; }
    public void setNetworkPlacementId(java.lang.Object p0) { }
    public void setOrientation(int p0) { }
    public void setPacingTime(java.lang.Object p0) { }
    public void setPlacementId(java.lang.String p0) { this.placementId = p0; }
    public void setPriority(int p0) { }
    public void setRankInfo(java.lang.String p0) { }
    public void setReady(boolean p0) { }
    public void setRealEcpm(double p0) { }
    public void setRequestType(int p0) { this.requestType = p0; }
    public void setRevenue(double p0) { }
    public void setSegmentId(java.lang.Object p0) { try { segmentId = p0 instanceof Number ? ((Number) p0).longValue() : Long.parseLong(String.valueOf(p0)); } catch (NumberFormatException e) { } }
    public java.lang.Object sessionId;
    public void setSessionId(java.lang.Object p0) { sessionId = p0; }
    public java.lang.Object getSessionId() { return sessionId; }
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
    public void setUnitId(java.lang.String p0) { this.unitId = p0; }
    public void setUnitRequestCount(int p0) { }
    public void setUnitShowCount(int p0) { }
    public void setUpdateTime(java.lang.Object p0) { }
    public void setWidth(int p0) { }
}
