// Stand-in for the AnyThink SDK's AdResponse (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AdResponse extends com.anythink.core.c.d_2 {
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildBiddingSources(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildHeadBiddingSources(java.lang.Object p0) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildNetworkFirmSources(java.lang.Object p0) { return null; }
    public java.util.Map<java.lang.String,java.lang.Object> buildParams(java.lang.Object p0, java.lang.Object p1, com.anythink.core.common.ad.AdBid p2) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildWaterfallSources(java.lang.Object p0, java.lang.Object p1) { return null; }
    public boolean containsUnit(java.lang.String p0) { return false; }
    public com.anythink.core.common.ad.AbstractTrackingEntity findTrackingEntity(java.lang.String p0) { return null; }
    public static com.anythink.core.config.AdResponse fromJson(java.lang.String p0) { return null; }
    public java.lang.Object adFormat;
    public java.lang.Object getAdFormat() { return adFormat; }
    public int adType;
    public int getAdType() { return adType; }
    public java.util.List<com.anythink.core.common.ad.AdBid2> ads;
    public java.util.List<com.anythink.core.common.ad.AdBid2> getAds() { return ads; }
    public java.lang.Object biddingConfig;
    public java.lang.Object getBiddingConfig() { return biddingConfig; }
    public java.lang.Object biddingExtra;
    public java.lang.Object getBiddingExtra() { return biddingExtra; }
    public java.lang.Object biddingList;
    public java.lang.Object getBiddingList() { return biddingList; }
    public java.lang.Object biddingMode;
    public java.lang.Object getBiddingMode() { return biddingMode; }
    public java.lang.Object biddingSetting;
    public java.lang.Object getBiddingSetting() { return biddingSetting; }
    public java.lang.Object biddingTimeout;
    public java.lang.Object getBiddingTimeout() { return biddingTimeout; }
    public long cacheDuration;
    public long getCacheDuration() { return cacheDuration; }
    public int cacheFlag;
    public int getCacheFlag() { return cacheFlag; }
    public java.lang.Object cacheTime;
    public java.lang.Object getCacheTime() { return cacheTime; }
    public long capping;
    public long getCapping() { return capping; }
    public java.lang.Object configData;
    public java.lang.Object getConfigData() { return configData; }
    public java.lang.Object configTag;
    public java.lang.Object getConfigTag() { return configTag; }
    public java.lang.Object configVersion;
    public java.lang.Object getConfigVersion() { return configVersion; }
    public long dailyCapping;
    public long getDailyCapping() { return dailyCapping; }
    public int dayCap;
    public int getDayCap() { return dayCap; }
    public double defaultPrice;
    public double getDefaultPrice() { return defaultPrice; }
    public java.lang.String extraJson;
    public java.lang.String getExtraJson() { return extraJson; }
    public int format;
    public int getFormat() { return format; }
    public java.util.List<java.lang.Integer> formats;
    public java.util.List<java.lang.Integer> getFormats() { return formats; }
    public java.lang.String groupId;
    public java.lang.String getGroupId() { return groupId; }
    public java.lang.Object headBiddingList;
    public java.lang.Object getHeadBiddingList() { return headBiddingList; }
    public int hourCap;
    public int getHourCap() { return hourCap; }
    public int id;
    public int getId() { return id; }
    public java.lang.Object loadTimeout;
    public java.lang.Object getLoadTimeout() { return loadTimeout; }
    public boolean networkFirmId;
    public boolean getNetworkFirmId() { return networkFirmId; }
    public java.lang.Object networkFirmList;
    public java.lang.Object getNetworkFirmList() { return networkFirmList; }
    public java.lang.String networkName;
    public java.lang.String getNetworkName() { return networkName; }
    public int noAdType;
    public int getNoAdType() { return noAdType; }
    public int pacing;
    public int getPacing() { return pacing; }
    public java.lang.Object pacingTime;
    public java.lang.Object getPacingTime() { return pacingTime; }
    public com.anythink.core.common.ad.BaseInfo placementConfig;
    public com.anythink.core.common.ad.BaseInfo getPlacementConfig() { return placementConfig; }
    public boolean placementId;
    public boolean getPlacementId() { return placementId; }
    public int preloadMode;
    public int getPreloadMode() { return preloadMode; }
    public int requestNum;
    public int getRequestNum() { return requestNum; }
    public com.anythink.core.common.http.RequestParams getRequestParams(java.lang.String p0, java.lang.String p1, com.anythink.core.common.ad.AdBid2 p2) { return null; }
    public java.lang.Object segmentId;
    public java.lang.Object getSegmentId() { return segmentId; }
    public java.lang.Object serverBiddingList;
    public java.lang.Object getServerBiddingList() { return serverBiddingList; }
    public java.lang.Object settingId;
    public java.lang.Object getSettingId() { return settingId; }
    public int showCapCount;
    public int getShowCapCount() { return showCapCount; }
    public long showCapDuration;
    public long getShowCapDuration() { return showCapDuration; }
    public java.lang.Object showLimit;
    public java.lang.Object getShowLimit() { return showLimit; }
    public com.anythink.core.common.ad.TrackUrlBuilder getSourceById(java.lang.String p0) { return null; }
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> sourceList;
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> getSourceList() { return sourceList; }
    public boolean sourceType;
    public boolean getSourceType() { return sourceType; }
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> sources;
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> getSources() { return sources; }
    public int status;
    public int getStatus() { return status; }
    public int trackFlag;
    public int getTrackFlag() { return trackFlag; }
    public java.lang.String trafficGroupId;
    public java.lang.String getTrafficGroupId() { return trafficGroupId; }
    public java.lang.String unitId;
    public java.lang.String getUnitId() { return unitId; }
    public java.lang.Object updateTime;
    public java.lang.Object getUpdateTime() { return updateTime; }
    public java.lang.Object waterfallExtra;
    public java.lang.Object getWaterfallExtra() { return waterfallExtra; }
    public java.lang.Object waterfallList;
    public java.lang.Object getWaterfallList() { return waterfallList; }
    public boolean enabled;
    public boolean isEnabled() { return enabled; }
    public boolean loaded;
    public boolean isLoaded() { return loaded; }
}
