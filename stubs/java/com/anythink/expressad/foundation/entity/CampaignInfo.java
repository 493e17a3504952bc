// Stand-in for the AnyThink SDK's CampaignInfo (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class CampaignInfo extends com.anythink.expressad.foundation.entity.UrlModifier {
    public void applyStoredValue(java.lang.String p0) { }
    public static com.anythink.expressad.foundation.entity.CampaignInfo deserialize(java.lang.Object p0) { return null; }
    public static com.anythink.expressad.foundation.entity.CampaignInfo fromJson(org.json.JSONObject p0) { return null; }
    public java.lang.String getAdHtml() { return null; }
    public int getAdMode() { return 0; }
    public int getAdType() { return 0; }
    public java.lang.String getAppName() { return null; }
    public java.lang.String getBaseText() { return null; }
    public java.lang.String getBaseUrl() { return null; }
    public java.lang.String getCacheKey() { return null; }
    public java.lang.String getCachePath() { return null; }
    public java.lang.String getCacheSize() { return null; }
    public long getCacheTimeSeconds() { return 0; }
    public java.lang.String getCampaignId() { return null; }
    public int getCampaignType() { return 0; }
    public int getClickInterval() { return 0; }
    public java.lang.String getClickTrackingUrl() { return null; }
    public java.lang.String getClickUrl() { return null; }
    public java.lang.String getContent() { return null; }
    public java.lang.String getCreativeId() { return null; }
    public java.lang.Object getCurrentRequestId() { return null; }
    public boolean getDebugInfo() { return false; }
    public java.lang.String getEndCardUrl() { return null; }
    public java.lang.String getEndcardUrl() { return null; }
    public java.lang.String getExtraData() { return null; }
    public java.lang.String getExtraImpressionUrl() { return null; }
    public int getFilterMode() { return 0; }
    public int getFirstRedirectHeaderFlag() { return 0; }
    public java.lang.String getFormat() { return null; }
    public java.lang.String getHtml() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.Object getIgnoredFailTypes() { return null; }
    public java.lang.String getImageUrl() { return null; }
    public java.lang.String getImpressionUrl() { return null; }
    public java.util.List<java.lang.String> getImpressionUrls() { return null; }
    public int getInteractType() { return 0; }
    public long getLastUpdateTime() { return 0; }
    public int getLinkType() { return 0; }
    public java.lang.Object getLinkUrl() { return null; }
    public int getLoadStatus() { return 0; }
    public android.os.Bundle getLoadingData() { return null; }
    public void getLocalRequestId() { }
    public java.lang.String getMetadataKey() { return null; }
    public java.lang.String getMetadataSize() { return null; }
    public java.lang.String getMetadataValue() { return null; }
    public java.lang.String getNoticeUrl() { return null; }
    public int getOfferType() { return 0; }
    public java.lang.String getOpenMode() { return null; }
    public java.lang.String getPackageName() { return null; }
    public java.lang.String getPageUrl() { return null; }
    public java.lang.Object getPlacementId() { return null; }
    public java.lang.String getPlayableUrl() { return null; }
    public java.lang.Object getPreloadFlags() { return null; }
    public java.lang.String getPreloadUrl() { return null; }
    public java.lang.Object getPrimaryValue() { return null; }
    public java.lang.Object getReadyParam() { return null; }
    public int getReadyRate() { return 0; }
    public int getReadyState() { return 0; }
    public java.lang.String getRedirectUrl() { return null; }
    public java.lang.String getReportId() { return null; }
    public java.lang.Object getReportTypes() { return null; }
    public java.lang.String getRequestId() { return null; }
    public java.lang.Object getResourceInfo() { return null; }
    public int getResourceMode() { return 0; }
    public java.lang.String getResourceUrl() { return null; }
    public java.lang.Object getRewardTemplate() { return null; }
    public java.lang.String getRid() { return null; }
    public int getSecondRedirectHeaderFlag() { return 0; }
    public java.lang.Object getSendFlag() { return null; }
    public java.lang.Object getSetting() { return null; }
    public java.lang.Object getSkipCheckTypes() { return null; }
    public java.lang.Object getSplashResource() { return null; }
    public int getStatus() { return 0; }
    public java.lang.String getTargetId() { return null; }
    public java.lang.String getTemplate() { return null; }
    public java.lang.Object getTrackingId() { return null; }
    public java.lang.Object getTrackingInfo() { return null; }
    public java.lang.Object getTrackingKey() { return null; }
    public java.lang.String getTrackingUrl() { return null; }
    public java.util.List<java.lang.String> getTrackingUrls() { return null; }
    public java.lang.String getTrackingValue() { return null; }
    public int getType() { return 0; }
    public java.lang.String getUniqueKey() { return null; }
    public java.lang.String getUnitId() { return null; }
    public java.lang.String getUrl() { return null; }
    public java.lang.Object getVideoCacheKey() { return null; }
    public java.lang.Object getVideoTracking() { return null; }
    public java.lang.String getVideoUrl() { return null; }
    public boolean hasLocalPage() { return false; }
    public java.lang.String hasVideoUrl() { return null; }
    public boolean isBidCampaign() { return false; }
    public boolean isBidding() { return false; }
    public boolean isCacheSet() { return false; }
    public boolean isCloseHidden() { return false; }
    public boolean isDelayReady() { return false; }
    public boolean isDownloadSkipped() { return false; }
    public boolean isDynamic() { return false; }
    public boolean isEffective(long p0, long p1) { return false; }
    public boolean isEndcardSkipped() { return false; }
    public boolean isImageAd() { return false; }
    public boolean isInline() { return false; }
    public boolean isLoadReported() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isNative() { return false; }
    public boolean isNoFilter() { return false; }
    public boolean isOverShowLimit(long p0, long p1) { return false; }
    public boolean isReady(long p0, long p1) { return false; }
    public boolean isReportDisabled() { return false; }
    public boolean isReportSkipped() { return false; }
    public boolean isReported() { return false; }
    public boolean isShowLabel() { return false; }
    public boolean isShowRateExempt() { return false; }
    public boolean isShown() { return false; }
    public boolean isValid() { return false; }
    public boolean isWaitReadyState() { return false; }
    public boolean isWebviewRequired() { return false; }
    public boolean isWithinRange(long p0, long p1) { return false; }
    public void markCached() { }
    public void markLoadReported() { }
    public boolean needsOverlay() { return false; }
    public boolean needsWebViewCheck() { return false; }
    public void onUrlHandled() { }
    public static com.anythink.expressad.foundation.entity.CampaignInfo parse(org.json.JSONObject p0) { return null; }
    public static com.anythink.expressad.foundation.entity.CampaignInfo parse(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, com.anythink.expressad.foundation.entity.CampaignSet p5, java.lang.String p6) { return null; }
    public static com.anythink.expressad.foundation.entity.CampaignInfo parseCampaign(org.json.JSONObject p0) { return null; }
    public void refresh() { }
    public static java.lang.Object serialize(com.anythink.expressad.foundation.entity.CampaignInfo p0) { return null; }
    public void setBackupValue(java.lang.Object p0) { }
    public void setCacheFlag(int p0) { }
    public void setCacheSet() { }
    public void setCampaignId(java.lang.String p0) { }
    public void setCampaignType(int p0) { }
    public void setChannelId(java.lang.String p0) { }
    public void setClickUrl(java.lang.String p0) { }
    public void setCombinedText(java.lang.String p0) { }
    public void setDynamicData(java.lang.String p0) { }
    public void setExtraJson(java.lang.String p0) { }
    public void setFilterState(int p0) { }
    public void setFormat(java.lang.Object p0) { }
    public void setHasResource(boolean p0) { }
    public void setHasVideo(int p0) { }
    public void setHtml(java.lang.String p0) { }
    public void setHtmlFile(java.lang.String p0) { }
    public void setHtmlPath(java.lang.String p0) { }
    public void setId(java.lang.String p0) { }
    public void setInstallState(int p0) { }
    public void setLocalHtmlPath(java.lang.String p0) { }
    public void setMinSessions(int p0) { }
    public void setNativeContent(boolean p0) { }
    public void setNoticeUrl(java.lang.String p0) { }
    public void setOfferUrl(java.lang.String p0) { }
    public void setOrientationFlag(int p0) { }
    public void setPayload(java.lang.String p0) { }
    public void setPlacementId(java.lang.String p0) { }
    public void setReadyState(int p0) { }
    public void setReported(boolean p0) { }
    public void setRequestId(java.lang.String p0) { }
    public void setSessionCount(int p0) { }
    public void setShowAction(java.lang.String p0) { }
    public void setShowLimitState(int p0) { }
    public void setShown(boolean p0) { }
    public void setSourceType(int p0) { }
    public void setTrackingId(java.lang.String p0) { }
    public void setTrackingList(java.util.ArrayList p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setUnitType(int p0) { }
    public void setUrl(java.lang.String p0) { }
    public void setUseDefault(boolean p0) { }
    public void setUseNative(boolean p0) { }
    public void setUseTemplate(boolean p0) { }
    public void setWebContent(boolean p0) { }
    public static org.json.JSONObject toJson(com.anythink.expressad.foundation.entity.CampaignInfo p0) { return null; }
    public static long toJson(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.Object p1, java.lang.Object p2) { return 0; }
    public static class RewardTemplate {
        public java.util.List<com.anythink.expressad.foundation.entity.CampaignInfo.RewardTemplate.ImageGroup> getImageGroups() { return null; }
        public java.lang.String getPageUrl() { return null; }
        public java.lang.String getTemplateUrl() { return null; }
        public static class ImageGroup {
            public java.util.List<java.lang.String> imageUrls;
        }
    }
}
