// Stand-in for the AnyThink SDK's UnitConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.config;

public class UnitConfig {
    public static com.anythink.expressad.config.UnitConfig createDefault(java.lang.String p0) { return null; }
    public int autoRefresh;
    public int getAutoRefresh() { return autoRefresh; }
    public int refreshInterval;
    public int getRefreshInterval() { return refreshInterval; }
}
