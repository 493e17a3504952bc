// Stand-in for the AnyThink SDK's AbstractTrackingEntity (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AbstractTrackingEntity extends com.anythink.core.common.ad.BaseTrackingConfig {
    public java.lang.String adChoiceIconUrl;
    public java.lang.String getAdChoiceIconUrl() { return adChoiceIconUrl; }
    public java.lang.String callToAction;
    public java.lang.String getCallToAction() { return callToAction; }
    public java.lang.String requiredUrl;
    public java.lang.String optionalUrl;
    public java.lang.String commonUrl;
    public int additionalUrlMode;
    public java.lang.String additionalUrl;
    public java.lang.String clickUrl;
    public java.lang.String getClickUrl() { return clickUrl; }
    public java.lang.String deepLinkUrl;
    public java.lang.String getDeepLinkUrl() { return deepLinkUrl; }
    public java.lang.String landingUrl;
    public java.lang.String getLandingUrl() { return landingUrl; }
    public java.lang.String fallbackUrl;
    public java.lang.String getFallbackUrl() { return fallbackUrl; }
    public java.util.List getTrackUrls(com.anythink.core.common.ad.BaseConfig p0) { return null; }
    public java.lang.String missingMacros;
    public java.lang.String getMissingMacros() { return missingMacros; }
    public int trackType;
    public int getTrackType() { return trackType; }
    public int cacheGroup;
    public int getCacheGroup() { return cacheGroup; }
    public java.lang.String cacheKey;
    public java.lang.String getCacheKey() { return cacheKey; }
    public java.lang.String customUrl;
    public java.lang.String getCustomUrl() { return customUrl; }
    public java.lang.String debugInfo;
    public java.lang.String getDebugInfo() { return debugInfo; }
    public java.lang.String deepLink;
    public java.lang.String getDeepLink() { return deepLink; }
    public java.lang.String deepLinkBackupUrl;
    public java.lang.String getDeepLinkBackupUrl() { return deepLinkBackupUrl; }
    public java.lang.String deepLinkFallbackUrl;
    public java.lang.String getDeepLinkFallbackUrl() { return deepLinkFallbackUrl; }
    public java.lang.String description;
    public java.lang.String getDescription() { return description; }
    public java.lang.String errorCode;
    public java.lang.String getErrorCode() { return errorCode; }
    public java.lang.String errorMessage;
    public java.lang.String getErrorMessage() { return errorMessage; }
    public int format;
    public int getFormat() { return format; }
    public java.lang.String iconUrl;
    public java.lang.String getIconUrl() { return iconUrl; }
    public java.lang.String id;
    public java.lang.String getId() { return id; }
    public java.lang.String imageUrl;
    public java.lang.String getImageUrl() { return imageUrl; }
    public java.lang.String launchUri;
    public java.lang.String getLaunchUri() { return launchUri; }
    public int layoutType;
    public int getLayoutType() { return layoutType; }
    public int linkType;
    public int getLinkType() { return linkType; }
    public java.lang.String name;
    public java.lang.String getName() { return name; }
    public java.lang.String offerId;
    public java.lang.String getOfferId() { return offerId; }
    public java.lang.String offerKey;
    public java.lang.String getOfferKey() { return offerKey; }
    public int offerType;
    public int getOfferType() { return offerType; }
    public java.lang.String requestId;
    public java.lang.String getRequestId() { return requestId; }
    public java.lang.String resourceUrl;
    public java.lang.String getResourceUrl() { return resourceUrl; }
    public java.lang.String targetName;
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String targetPath;
    public java.lang.String getTargetPath() { return targetPath; }
    public java.lang.String title;
    public java.lang.String getTitle() { return title; }
    public int type;
    public int getType() { return type; }
    public java.lang.String url;
    public java.lang.String getUrl() { return url; }
    public java.util.List<java.lang.String> getUrls(com.anythink.core.common.ad.BaseInfo p0) { return null; }
    public java.lang.String videoUrl;
    public java.lang.String getVideoUrl() { return videoUrl; }
    public boolean trackingSkipped;
    public boolean isTrackingSkipped() { return trackingSkipped; }
    public boolean isVideoUrl(java.lang.String p0) { return false; }
    public void setMacroValue(java.lang.Object p0) { }
}
