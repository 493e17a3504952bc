// Stand-in for the AnyThink SDK's AdResponse (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AdResponse {
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildBiddingSources(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildHeadBiddingSources(java.lang.Object p0) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildNetworkFirmSources(java.lang.Object p0) { return null; }
    public java.util.Map<java.lang.String,java.lang.Object> buildParams(java.lang.Object p0, java.lang.Object p1, com.anythink.core.common.ad.AdBid p2) { return null; }
    public static java.util.List<com.anythink.core.common.ad.AdBid2> buildWaterfallSources(java.lang.Object p0, java.lang.Object p1) { return null; }
    public boolean containsUnit(java.lang.String p0) { return false; }
    public com.anythink.core.common.ad.AbstractTrackingEntity findTrackingEntity(java.lang.String p0) { return null; }
    public static com.anythink.core.config.AdResponse fromJson(java.lang.String p0) { return null; }
    public java.lang.Object getAdFormat() { return null; }
    public int getAdType() { return 0; }
    public java.util.List<com.anythink.core.common.ad.AdBid2> getAds() { return null; }
    public java.lang.Object getBiddingConfig() { return null; }
    public java.lang.Object getBiddingExtra() { return null; }
    public java.lang.Object getBiddingList() { return null; }
    public java.lang.Object getBiddingMode() { return null; }
    public java.lang.Object getBiddingSetting() { return null; }
    public java.lang.Object getBiddingTimeout() { return null; }
    public long getCacheDuration() { return 0; }
    public int getCacheFlag() { return 0; }
    public java.lang.Object getCacheTime() { return null; }
    public long getCapping() { return 0; }
    public java.lang.Object getConfigData() { return null; }
    public java.lang.Object getConfigTag() { return null; }
    public java.lang.Object getConfigVersion() { return null; }
    public long getDailyCapping() { return 0; }
    public int getDayCap() { return 0; }
    public double getDefaultPrice() { return 0; }
    public java.lang.String getExtraJson() { return null; }
    public int getFormat() { return 0; }
    public java.util.List<java.lang.Integer> getFormats() { return null; }
    public java.lang.String getGroupId() { return null; }
    public java.lang.Object getHeadBiddingList() { return null; }
    public int getHourCap() { return 0; }
    public int getId() { return 0; }
    public java.lang.Object getLoadTimeout() { return null; }
    public boolean getNetworkFirmId() { return false; }
    public java.lang.Object getNetworkFirmList() { return null; }
    public java.lang.Object getNetworkName() { return null; }
    public int getNoAdType() { return 0; }
    public int getPacing() { return 0; }
    public java.lang.Object getPacingTime() { return null; }
    public com.anythink.core.common.ad.BaseInfo getPlacementConfig() { return null; }
    public boolean getPlacementId() { return false; }
    public int getPreloadMode() { return 0; }
    public int getRequestNum() { return 0; }
    public com.anythink.core.common.http.RequestParams getRequestParams(java.lang.String p0, java.lang.String p1, com.anythink.core.common.ad.AdBid2 p2) { return null; }
    public java.lang.Object getSegmentId() { return null; }
    public java.lang.Object getServerBiddingList() { return null; }
    public java.lang.Object getSettingId() { return null; }
    public int getShowCapCount() { return 0; }
    public long getShowCapDuration() { return 0; }
    public java.lang.Object getShowLimit() { return null; }
    public com.anythink.core.common.ad.TrackUrlBuilder getSourceById(java.lang.String p0) { return null; }
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> getSourceList() { return null; }
    public boolean getSourceType() { return false; }
    public java.util.List<com.anythink.core.common.ad.TrackUrlBuilder> getSources() { return null; }
    public int getStatus() { return 0; }
    public int getTrackFlag() { return 0; }
    public java.lang.String getTrafficGroupId() { return null; }
    public java.lang.String getUnitId() { return null; }
    public java.lang.Object getUpdateTime() { return null; }
    public java.lang.Object getWaterfallExtra() { return null; }
    public java.lang.Object getWaterfallList() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isLoaded() { return false; }
}
