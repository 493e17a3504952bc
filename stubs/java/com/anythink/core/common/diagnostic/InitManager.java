// Stand-in for the AnyThink SDK's InitManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class InitManager {
    public InitManager() {}
    public java.lang.Object getAdSourceTag(java.lang.Object p0) { return null; }
    public java.lang.String appId;
    public java.lang.String getAppId() { return appId; }
    public java.lang.String appKey;
    public java.lang.String getAppKey() { return appKey; }
    public android.content.Context context;
    public android.content.Context getContext() { return context; }
    public android.content.Context currentContext;
    public android.content.Context getCurrentContext() { return currentContext; }
    public DebuggerConfig debuggerConfig;
    public DebuggerConfig getDebuggerConfig() { return debuggerConfig; }
    /** Debugger settings: extra request parameters copied into each request. */
    public static class DebuggerConfig {
        public final org.json.JSONObject params = new org.json.JSONObject();
        public void fillRequestParam(org.json.JSONObject out) throws org.json.JSONException {
            for (java.util.Iterator<String> k = params.keys(); k.hasNext(); ) { String key = k.next(); out.put(key, params.get(key)); }
        }
    }
    public long deviceId;
    public long getDeviceId() { return deviceId; }
    public com.anythink.core.common.ad.LocationInfo deviceInfo;
    public com.anythink.core.common.ad.LocationInfo getDeviceInfo() { return deviceInfo; }
    public java.util.Map<java.lang.String,java.lang.Object> extraData;
    public java.util.Map<java.lang.String,java.lang.Object> getExtraData() { return extraData; }
    public java.lang.String imei;
    public java.lang.String getImei() { return imei; }
    private static com.anythink.core.common.diagnostic.InitManager sInstance;
    public static com.anythink.core.common.diagnostic.InitManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.diagnostic.InitManager(); return sInstance; }
    public java.util.List<java.lang.String> getNetworkConfigs(java.lang.String p0) { return null; }
    public java.lang.String oaid;
    public java.lang.String getOaid() { return oaid; }
    public java.util.List<java.lang.String> getPlacementNetworks(java.lang.String p0) { return null; }
    public java.lang.String sessionId;
    public java.lang.String getSessionId() { return sessionId; }
    public java.util.List<java.lang.String> stringList;
    public java.util.List<java.lang.String> getStringList() { return stringList; }
    public org.json.JSONArray stringListJson;
    public org.json.JSONArray getStringListJson() { return stringListJson; }
    public java.lang.String getToken(java.lang.String p0) { return null; }
    public boolean hasDependency() { return false; }
    public boolean hasEnabledModule(java.lang.String p0) { return false; }
    public boolean hasInitConfigs() { return false; }
    public boolean customized;
    public boolean isCustomized() { return customized; }
    public boolean debugMode;
    public boolean isDebugMode() { return debugMode; }
    public boolean debuggerReady;
    public boolean isDebuggerReady() { return debuggerReady; }
    public com.anythink.core.api.IExHandler loadExHandler() { return null; }
    public void postDelayed(java.lang.Runnable p0, long p1) { p0.run(); }
    public void postTask(java.lang.Runnable p0) { p0.run(); }
    public void removeCallbacks(java.lang.Runnable p0) { }
    public void removeTask(java.lang.Runnable p0) { }
    public void runDelayed(java.lang.Object p0, long p1) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void runOnMain(java.lang.Object p0) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void saveSetting(android.content.Context p0, java.lang.Object p1, java.lang.Object p2) { }
    public void setAppContext(android.content.Context p0) { this.context = p0; }
    public void setDisplayLimit(int p0) { }
    public void setOaid(java.lang.Object p0) { oaid = p0 == null ? null : String.valueOf(p0); }
}
