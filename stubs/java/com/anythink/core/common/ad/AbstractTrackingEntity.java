// Stand-in for the AnyThink SDK's AbstractTrackingEntity (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AbstractTrackingEntity extends com.anythink.core.common.ad.BaseTrackingConfig {
    public java.lang.String requiredUrl;
    public java.lang.String optionalUrl;
    public java.lang.String commonUrl;
    public int additionalUrlMode;
    public java.lang.String additionalUrl;
    public java.lang.String getClickUrl() { return null; }
    public java.lang.String getDeepLinkUrl() { return null; }
    public java.lang.String getLandingUrl() { return null; }
    public java.lang.String getFallbackUrl() { return null; }
    public java.util.List getTrackUrls(com.anythink.core.common.ad.BaseConfig p0) { return null; }
    public java.lang.String getMissingMacros() { return null; }
    public int getTrackType() { return 0; }
    public int getCacheGroup() { return 0; }
    public java.lang.String getCacheKey() { return null; }
    public java.lang.String getCustomUrl() { return null; }
    public java.lang.String getDebugInfo() { return null; }
    public java.lang.Object getDeepLink() { return null; }
    public java.lang.String getDeepLinkBackupUrl() { return null; }
    public java.lang.String getDeepLinkFallbackUrl() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getErrorCode() { return null; }
    public java.lang.Object getErrorMessage() { return null; }
    public int getFormat() { return 0; }
    public java.lang.Object getIconUrl() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.Object getImageUrl() { return null; }
    public java.lang.String getLaunchUri() { return null; }
    public int getLayoutType() { return 0; }
    public int getLinkType() { return 0; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOfferId() { return null; }
    public java.lang.Object getOfferKey() { return null; }
    public boolean getOfferType() { return false; }
    public boolean getRequestId() { return false; }
    public java.lang.String getResourceUrl() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetPath() { return null; }
    public java.lang.Object getTitle() { return null; }
    public int getType() { return 0; }
    public java.lang.String getUrl() { return null; }
    public java.util.List<java.lang.String> getUrls(com.anythink.core.common.ad.BaseInfo p0) { return null; }
    public java.lang.String getVideoUrl() { return null; }
    public boolean isTrackingSkipped() { return false; }
    public boolean isVideoUrl(java.lang.String p0) { return false; }
    public void setMacroValue(java.lang.Object p0) { }
}
