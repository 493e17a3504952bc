// Stand-in for the AnyThink SDK's AdConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.config;

public class AdConfig {
    public AdConfig() {}
    public void clearOverrides() { }
    public void commitSettings() { }
    public void enableAnalytics() { }
    public void enableBeacons() { }
    public void enableCompression() { }
    public void enableCrash() { }
    public void enableDefaults() { }
    public void enableFallback() { }
    public void enableLogging() { }
    public void enableMetrics() { }
    public void enablePreload() { }
    public void enableSecure() { }
    public void enableSync() { }
    public void enableWarmup() { }
    public void finalizeConfig() { }
    public void finishSetup() { }
    public static com.anythink.expressad.config.AdConfig fromJson(java.lang.String p0) { return null; }
    public long cacheSeconds;
    public long getCacheSeconds() { return cacheSeconds; }
    public java.lang.String cancelText;
    public java.lang.String getCancelText() { return cancelText; }
    public int clickMode;
    public int getClickMode() { return clickMode; }
    public java.lang.String confirmText;
    public java.lang.String getConfirmText() { return confirmText; }
    public long expireSeconds;
    public long getExpireSeconds() { return expireSeconds; }
    public long limitSeconds;
    public long getLimitSeconds() { return limitSeconds; }
    public java.lang.String message;
    public java.lang.String getMessage() { return message; }
    public long minTime;
    public long getMinTime() { return minTime; }
    public static java.lang.String getSuffix(android.content.Context p0, java.lang.String p1) { return null; }
    public long timeout;
    public long getTimeout() { return timeout; }
    public java.lang.String title;
    public java.lang.String getTitle() { return title; }
    public java.lang.String token;
    public java.lang.String getToken() { return token; }
    public long waitTimeSeconds;
    public long getWaitTimeSeconds() { return waitTimeSeconds; }
    public int webViewType;
    public int getWebViewType() { return webViewType; }
    public boolean extendedReport;
    public boolean isExtendedReport() { return extendedReport; }
    public boolean refererEnabled;
    public boolean isRefererEnabled() { return refererEnabled; }
    public void loadOverrides() { }
    public void resetState() { }
    public void setBatchSize(int p0) { }
    public void setCacheEnabled() { }
    public void setEndpoint(java.lang.String p0) { }
    public void setMaxAge(int p0) { }
    public void setMaxSize(int p0) { }
    public void setMinAge(int p0) { }
    public void setNetworkEnabled() { }
    public void setPolling() { }
    public void setQueueSize(int p0) { }
    public void setRetryEnabled() { }
    public void setRetryLimit(int p0) { }
    public void setStorageName(java.lang.String p0) { }
    public void setTrackingEnabled() { }
}
