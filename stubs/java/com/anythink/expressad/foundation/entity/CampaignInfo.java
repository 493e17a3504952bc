// Stand-in for the AnyThink SDK's CampaignInfo (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class CampaignInfo extends com.anythink.expressad.foundation.entity.UrlModifier {
    public void applyStoredValue(java.lang.String p0) { }
    public static com.anythink.expressad.foundation.entity.CampaignInfo deserialize(java.lang.Object p0) { return null; }
    public static com.anythink.expressad.foundation.entity.CampaignInfo fromJson(org.json.JSONObject p0) { return null; }
    public java.lang.String adHtml;
    public java.lang.String getAdHtml() { return adHtml; }
    public int adMode;
    public int getAdMode() { return adMode; }
    public int adType;
    public int getAdType() { return adType; }
    public java.lang.String appName;
    public java.lang.String getAppName() { return appName; }
    public java.lang.String baseText;
    public java.lang.String getBaseText() { return baseText; }
    public java.lang.String baseUrl;
    public java.lang.String getBaseUrl() { return baseUrl; }
    public java.lang.String cacheKey;
    public java.lang.String getCacheKey() { return cacheKey; }
    public java.lang.String cachePath;
    public java.lang.String getCachePath() { return cachePath; }
    public java.lang.String cacheSize;
    public java.lang.String getCacheSize() { return cacheSize; }
    public long cacheTimeSeconds;
    public long getCacheTimeSeconds() { return cacheTimeSeconds; }
    public java.lang.String campaignId;
    public java.lang.String getCampaignId() { return campaignId; }
    public int campaignType;
    public int getCampaignType() { return campaignType; }
    public int clickInterval;
    public int getClickInterval() { return clickInterval; }
    public java.lang.String clickTrackingUrl;
    public java.lang.String getClickTrackingUrl() { return clickTrackingUrl; }
    public java.lang.String clickUrl;
    public java.lang.String getClickUrl() { return clickUrl; }
    public java.lang.String content;
    public java.lang.String getContent() { return content; }
    public java.lang.String creativeId;
    public java.lang.String getCreativeId() { return creativeId; }
    public java.lang.Object currentRequestId;
    public java.lang.Object getCurrentRequestId() { return currentRequestId; }
    public boolean debugInfo;
    public boolean getDebugInfo() { return debugInfo; }
    public java.lang.String endCardUrl;
    public java.lang.String getEndCardUrl() { return endCardUrl; }
    public java.lang.String endcardUrl;
    public java.lang.String getEndcardUrl() { return endcardUrl; }
    public java.lang.String extraData;
    public java.lang.String getExtraData() { return extraData; }
    public java.lang.String extraImpressionUrl;
    public java.lang.String getExtraImpressionUrl() { return extraImpressionUrl; }
    public int filterMode;
    public int getFilterMode() { return filterMode; }
    public int firstRedirectHeaderFlag;
    public int getFirstRedirectHeaderFlag() { return firstRedirectHeaderFlag; }
    public java.lang.String format;
    public java.lang.String getFormat() { return format; }
    public java.lang.String html;
    public java.lang.String getHtml() { return html; }
    public java.lang.String iconUrl;
    public java.lang.String getIconUrl() { return iconUrl; }
    public java.lang.String id;
    public java.lang.String getId() { return id; }
    public java.util.List<java.lang.Integer> ignoredFailTypes;
    public java.util.List<java.lang.Integer> getIgnoredFailTypes() { return ignoredFailTypes; }
    public java.lang.String imageUrl;
    public java.lang.String getImageUrl() { return imageUrl; }
    public java.lang.String impressionUrl;
    public java.lang.String getImpressionUrl() { return impressionUrl; }
    public java.util.List<java.lang.String> impressionUrls;
    public java.util.List<java.lang.String> getImpressionUrls() { return impressionUrls; }
    public int interactType;
    public int getInteractType() { return interactType; }
    public long lastUpdateTime;
    public long getLastUpdateTime() { return lastUpdateTime; }
    public int linkType;
    public int getLinkType() { return linkType; }
    public java.lang.String linkUrl;
    public java.lang.String getLinkUrl() { return linkUrl; }
    public int loadStatus;
    public int getLoadStatus() { return loadStatus; }
    public android.os.Bundle loadingData;
    public android.os.Bundle getLoadingData() { return loadingData; }
    public void getLocalRequestId() { }
    public java.lang.String metadataKey;
    public java.lang.String getMetadataKey() { return metadataKey; }
    public java.lang.String metadataSize;
    public java.lang.String getMetadataSize() { return metadataSize; }
    public java.lang.String metadataValue;
    public java.lang.String getMetadataValue() { return metadataValue; }
    public java.lang.String noticeUrl;
    public java.lang.String getNoticeUrl() { return noticeUrl; }
    public int offerType;
    public int getOfferType() { return offerType; }
    public java.lang.String openMode;
    public java.lang.String getOpenMode() { return openMode; }
    public java.lang.String packageName;
    public java.lang.String getPackageName() { return packageName; }
    public java.lang.String pageUrl;
    public java.lang.String getPageUrl() { return pageUrl; }
    public java.lang.Object placementId;
    public java.lang.Object getPlacementId() { return placementId; }
    public java.lang.String playableUrl;
    public java.lang.String getPlayableUrl() { return playableUrl; }
    public java.lang.String preloadUrl;
    public java.lang.String getPreloadUrl() { return preloadUrl; }
    public java.lang.Object primaryValue;
    public java.lang.Object getPrimaryValue() { return primaryValue; }
    public java.lang.Object readyParam;
    public java.lang.Object getReadyParam() { return readyParam; }
    public int readyRate;
    public int getReadyRate() { return readyRate; }
    public int readyState;
    public int getReadyState() { return readyState; }
    public java.lang.String redirectUrl;
    public java.lang.String getRedirectUrl() { return redirectUrl; }
    public java.lang.String reportId;
    public java.lang.String getReportId() { return reportId; }
    public java.util.List<java.lang.Integer> reportTypes;
    public java.util.List<java.lang.Integer> getReportTypes() { return reportTypes; }
    public java.lang.String requestId;
    public java.lang.String getRequestId() { return requestId; }
    public int resourceMode;
    public int getResourceMode() { return resourceMode; }
    public java.lang.String resourceUrl;
    public java.lang.String getResourceUrl() { return resourceUrl; }
    public RewardTemplate rewardTemplate;
    public RewardTemplate getRewardTemplate() { return rewardTemplate; }
    public java.lang.String rid;
    public java.lang.String getRid() { return rid; }
    public int secondRedirectHeaderFlag;
    public int getSecondRedirectHeaderFlag() { return secondRedirectHeaderFlag; }
    public java.lang.Object sendFlag;
    public java.lang.Object getSendFlag() { return sendFlag; }
    public Setting setting;
    public Setting getSetting() { return setting; }
    public static class Setting {
        public int orientation;
        public int code;
        public java.lang.String url;
        public int getOrientation() { return orientation; }
        public int getCode() { return code; }
        public java.lang.String getUrl() { return url; }
    }
    public java.util.List<java.lang.Integer> skipCheckTypes;
    public java.util.List<java.lang.Integer> getSkipCheckTypes() { return skipCheckTypes; }
    public int status;
    public int getStatus() { return status; }
    public java.lang.String targetId;
    public java.lang.String getTargetId() { return targetId; }
    public java.lang.String template;
    public java.lang.String getTemplate() { return template; }
    public java.lang.Object trackingId;
    public java.lang.Object getTrackingId() { return trackingId; }
    public TrackingInfo trackingInfo;
    public TrackingInfo getTrackingInfo() { return trackingInfo; }
    public java.lang.Object trackingKey;
    public java.lang.Object getTrackingKey() { return trackingKey; }
    public java.lang.String trackingUrl;
    public java.lang.String getTrackingUrl() { return trackingUrl; }
    public java.util.List<java.lang.String> trackingUrls;
    public java.util.List<java.lang.String> getTrackingUrls() { return trackingUrls; }
    public java.lang.String trackingValue;
    public java.lang.String getTrackingValue() { return trackingValue; }
    public int type;
    public int getType() { return type; }
    public java.lang.String uniqueKey;
    public java.lang.String getUniqueKey() { return uniqueKey; }
    public java.lang.String unitId;
    public java.lang.String getUnitId() { return unitId; }
    public java.lang.String url;
    public java.lang.String getUrl() { return url; }
    public boolean videoCacheKey;
    public boolean getVideoCacheKey() { return videoCacheKey; }
    public VideoTracking videoTracking;
    public VideoTracking getVideoTracking() { return videoTracking; }
    public java.lang.String videoUrl;
    public java.lang.String getVideoUrl() { return videoUrl; }
    public boolean hasLocalPage() { return false; }
    public java.lang.String hasVideoUrl() { return null; }
    public boolean bidCampaign;
    public boolean isBidCampaign() { return bidCampaign; }
    public boolean bidding;
    public boolean isBidding() { return bidding; }
    public boolean cacheSet;
    public boolean isCacheSet() { return cacheSet; }
    public boolean closeHidden;
    public boolean isCloseHidden() { return closeHidden; }
    public boolean delayReady;
    public boolean isDelayReady() { return delayReady; }
    public boolean downloadSkipped;
    public boolean isDownloadSkipped() { return downloadSkipped; }
    public boolean dynamic;
    public boolean isDynamic() { return dynamic; }
    public boolean isEffective(long p0, long p1) { return false; }
    public boolean endcardSkipped;
    public boolean isEndcardSkipped() { return endcardSkipped; }
    public boolean imageAd;
    public boolean isImageAd() { return imageAd; }
    public boolean inline;
    public boolean isInline() { return inline; }
    public boolean loadReported;
    public boolean isLoadReported() { return loadReported; }
    public boolean loaded;
    public boolean isLoaded() { return loaded; }
    public boolean isNative() { return false; }
    public boolean noFilter;
    public boolean isNoFilter() { return noFilter; }
    public boolean isOverShowLimit(long p0, long p1) { return false; }
    public boolean isReady(long p0, long p1) { return false; }
    public boolean reportDisabled;
    public boolean isReportDisabled() { return reportDisabled; }
    public boolean reportSkipped;
    public boolean isReportSkipped() { return reportSkipped; }
    public boolean reported;
    public boolean isReported() { return reported; }
    public boolean showLabel;
    public boolean isShowLabel() { return showLabel; }
    public boolean showRateExempt;
    public boolean isShowRateExempt() { return showRateExempt; }
    public boolean shown;
    public boolean isShown() { return shown; }
    public boolean valid;
    public boolean isValid() { return valid; }
    public boolean waitReadyState;
    public boolean isWaitReadyState() { return waitReadyState; }
    public boolean webviewRequired;
    public boolean isWebviewRequired() { return webviewRequired; }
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
    public void setCacheSet() { cacheSet = true; }
    public void setCampaignId(java.lang.String p0) { this.campaignId = p0; }
    public void setCampaignType(int p0) { this.campaignType = p0; }
    public void setChannelId(java.lang.String p0) { }
    public void setClickUrl(java.lang.String p0) { this.clickUrl = p0; }
    public void setCombinedText(java.lang.String p0) { }
    public void setDynamicData(java.lang.String p0) { }
    public void setExtraJson(java.lang.String p0) { }
    public void setFilterState(int p0) { }
    public void setFormat(java.lang.Object p0) { format = p0 == null ? null : String.valueOf(p0); }
    public void setHasResource(boolean p0) { }
    public void setHasVideo(int p0) { }
    public void setHtml(java.lang.String p0) { this.html = p0; }
    public void setHtmlFile(java.lang.String p0) { }
    public void setHtmlPath(java.lang.String p0) { }
    public void setId(java.lang.String p0) { this.id = p0; }
    public void setInstallState(int p0) { }
    public void setLocalHtmlPath(java.lang.String p0) { }
    public void setMinSessions(int p0) { }
    public void setNativeContent(boolean p0) { }
    public void setNoticeUrl(java.lang.String p0) { this.noticeUrl = p0; }
    public void setOfferUrl(java.lang.String p0) { }
    public void setOrientationFlag(int p0) { }
    public void setPayload(java.lang.String p0) { }
    public void setPlacementId(java.lang.String p0) { this.placementId = p0; }
    public void setReadyState(int p0) { this.readyState = p0; }
    public java.lang.String localFilePath;
    public boolean ready;
    public void setLocalFilePath(java.lang.String p0) { this.localFilePath = p0; }
    public void setReady(boolean p0) { this.ready = p0; }
    public void setResourceUrl(java.lang.String p0) { this.resourceUrl = p0; }
    public void setReported(boolean p0) { this.reported = p0; }
    public void setRequestId(java.lang.String p0) { this.requestId = p0; }
    public void setSessionCount(int p0) { }
    public void setShowAction(java.lang.String p0) { }
    public void setShowLimitState(int p0) { }
    public void setShown(boolean p0) { this.shown = p0; }
    public void setSourceType(int p0) { }
    public void setTrackingId(java.lang.String p0) { this.trackingId = p0; }
    public void setTrackingList(java.util.ArrayList p0) { }
    public void setUnitId(java.lang.String p0) { this.unitId = p0; }
    public void setUnitType(int p0) { }
    public void setUrl(java.lang.String p0) { this.url = p0; }
    public void setUseDefault(boolean p0) { }
    public void setUseNative(boolean p0) { }
    public void setUseTemplate(boolean p0) { }
    public void setWebContent(boolean p0) { }
    public static org.json.JSONObject toJson(com.anythink.expressad.foundation.entity.CampaignInfo p0) { return null; }
    public static long toJson(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.Object p1, java.lang.Object p2) { return 0; }
    public static class RewardTemplate {
        public java.util.List<ImageGroup> imageGroups;
        public java.lang.String pageUrl, templateUrl, url;
        public java.util.List<ImageGroup> getImageGroups() { return imageGroups; }
        public java.lang.String getPageUrl() { return pageUrl; }
        public java.lang.String getTemplateUrl() { return templateUrl; }
        public java.lang.String getUrl() { return url; }
        public static class ImageGroup {
            public java.util.List<java.lang.String> imageUrls;
        }
    }
}
