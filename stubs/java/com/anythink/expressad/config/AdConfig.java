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
    public long getCacheSeconds() { return 0; }
    public java.lang.String getCancelText() { return null; }
    public int getClickMode() { return 0; }
    public java.lang.String getConfirmText() { return null; }
    public long getExpireSeconds() { return 0; }
    public long getLimitSeconds() { return 0; }
    public java.lang.String getMessage() { return null; }
    public long getMinTime() { return 0; }
    public static java.lang.String getSuffix(android.content.Context p0, java.lang.String p1) { return null; }
    public long getTimeout() { return 0; }
    public java.lang.String getTitle() { return null; }
    public java.lang.String getToken() { return null; }
    public long getWaitTimeSeconds() { return 0; }
    public int getWebViewType() { return 0; }
    public boolean isExtendedReport() { return false; }
    public boolean isRefererEnabled() { return false; }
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
