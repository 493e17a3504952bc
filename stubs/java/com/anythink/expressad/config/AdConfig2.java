// Stand-in for the AnyThink SDK's AdConfig2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.config;

public class AdConfig2 extends com.anythink.expressad.config.AdUnitConfig {
    public AdConfig2() {}
    public void applyDefaults() { }
    public void clearCache() { }
    public void commit() { }
    private static com.anythink.expressad.config.AdConfig2 sInstance;
    public static com.anythink.expressad.config.AdConfig2 createDefault() { if (sInstance == null) sInstance = new com.anythink.expressad.config.AdConfig2(); return sInstance; }
    public static com.anythink.expressad.config.AdConfig2 createDefault(java.lang.String p0) { return new com.anythink.expressad.config.AdConfig2(); }
    public static com.anythink.expressad.config.AdConfig2 createDefaultConfig(java.lang.String p0) { return null; }
    public static com.anythink.expressad.config.AdConfig2 createFallback(java.lang.String p0) { return null; }
    public void disableAutoLoad() { }
    public void enableCache() { }
    public void enableCheck() { }
    public void enableLog() { }
    public void enableReport() { }
    public void enableTrack() { }
    public void finish() { }
    public static com.anythink.expressad.config.AdConfig2 fromJson(java.lang.String p0) { return null; }
    public long cacheTime;
    public long getCacheTime() { return cacheTime; }
    public int autoRefresh;
    public int getAutoRefresh() { return autoRefresh; }
    public int refreshInterval;
    public int getRefreshInterval() { return refreshInterval; }
    public int level;
    public int getLevel() { return level; }
    public int loadType;
    public int getLoadType() { return loadType; }
    public int maxLoadTimes;
    public int getMaxLoadTimes() { return maxLoadTimes; }
    public int maxOffset;
    public int getMaxOffset() { return maxOffset; }
    public int maxRetryCount;
    public int getMaxRetryCount() { return maxRetryCount; }
    public int readyRate;
    public int getReadyRate() { return readyRate; }
    public int retryCount;
    public int getRetryCount() { return retryCount; }
    public double showRate;
    public double getShowRate() { return showRate; }
    public int status;
    public int getStatus() { return status; }
    public int type;
    public int getType() { return type; }
    public void initFlags() { }
    public void initTimers() { }
    public void markLoaded() { }
    public void refresh() { }
    public void setId(java.lang.String p0) { }
    public void setRetryCount(int p0) { this.retryCount = p0; }
    public void setSizes(java.util.ArrayList<java.lang.Integer> p0) { }
    public void setTimeout(int p0) { }
    public void setTypes(java.util.ArrayList<java.lang.Integer> p0) { }
}
