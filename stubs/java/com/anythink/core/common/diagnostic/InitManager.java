// Stand-in for the AnyThink SDK's InitManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class InitManager {
    public InitManager() {}
    public java.lang.Object getAdSourceTag(java.lang.Object p0) { return null; }
    public java.lang.String getAppId() { return null; }
    public java.lang.String getAppKey() { return null; }
    public android.content.Context getContext() { return null; }
    public android.content.Context getCurrentContext() { return null; }
    public java.lang.Object getDebuggerConfig() { return null; }
    public long getDeviceId() { return 0; }
    public com.anythink.core.common.ad.LocationInfo getDeviceInfo() { return null; }
    public java.util.Map<java.lang.String,java.lang.Object> getExtraData() { return null; }
    public java.lang.String getImei() { return null; }
    private static com.anythink.core.common.diagnostic.InitManager sInstance;
    public static com.anythink.core.common.diagnostic.InitManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.diagnostic.InitManager(); return sInstance; }
    public java.util.List<java.lang.String> getNetworkConfigs(java.lang.String p0) { return null; }
    public java.lang.String getOaid() { return null; }
    public java.util.List<java.lang.String> getPlacementNetworks(java.lang.String p0) { return null; }
    public java.lang.String getSessionId() { return null; }
    public java.util.List<java.lang.String> getStringList() { return null; }
    public long getStringListJson() { return 0; }
    public long getToken(java.lang.String p0) { return 0; }
    public boolean hasDependency() { return false; }
    public boolean hasEnabledModule(java.lang.String p0) { return false; }
    public boolean hasInitConfigs() { return false; }
    public boolean isCustomized() { return false; }
    public boolean isDebugMode() { return false; }
    public boolean isDebuggerReady() { return false; }
    public com.anythink.core.api.IExHandler loadExHandler() { return null; }
    public void postDelayed(java.lang.Runnable p0, long p1) { p0.run(); }
    public void postTask(java.lang.Runnable p0) { p0.run(); }
    public void removeCallbacks(java.lang.Runnable p0) { }
    public void removeTask(java.lang.Runnable p0) { }
    public void runDelayed(java.lang.Object p0, long p1) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void runOnMain(java.lang.Object p0) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void saveSetting(android.content.Context p0, java.lang.Object p1, java.lang.Object p2) { }
    public void setAppContext(android.content.Context p0) { }
    public void setDisplayLimit(int p0) { }
    public void setOaid(java.lang.Object p0) { }
}
