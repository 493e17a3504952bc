// Stand-in for the AnyThink SDK's AdConfig2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.config;

public class AdConfig2 extends com.anythink.expressad.config.AdUnitConfig {
    public AdConfig2() {}
    public void applyDefaults() { }
    public void clearCache() { }
    public void commit() { }
    private static com.anythink.expressad.config.AdConfig2 sInstance;
    public static com.anythink.expressad.config.AdConfig2 createDefault() { if (sInstance == null) sInstance = new com.anythink.expressad.config.AdConfig2(); return sInstance; }
    public static com.anythink.expressad.config.AdConfig2 createDefault(java.lang.String p0) { return null; }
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
    public long getCacheTime() { return 0; }
    public int getLevel() { return 0; }
    public int getLoadType() { return 0; }
    public int getMaxLoadTimes() { return 0; }
    public int getMaxOffset() { return 0; }
    public int getMaxRetryCount() { return 0; }
    public int getReadyRate() { return 0; }
    public int getRetryCount() { return 0; }
    public double getShowRate() { return 0; }
    public int getStatus() { return 0; }
    public int getType() { return 0; }
    public void initFlags() { }
    public void initTimers() { }
    public void markLoaded() { }
    public void refresh() { }
    public void setId(java.lang.String p0) { }
    public void setRetryCount(int p0) { }
    public void setSizes(java.util.ArrayList<java.lang.Integer> p0) { }
    public void setTimeout(int p0) { }
    public void setTypes(java.util.ArrayList<java.lang.Integer> p0) { }
}
