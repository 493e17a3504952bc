// Stand-in for the AnyThink SDK's SystemInfoManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class SystemInfoManager {
    public SystemInfoManager() {}
    private static com.anythink.core.common.SystemInfoManager sInstance;
    public static com.anythink.core.common.SystemInfoManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.SystemInfoManager(); return sInstance; }
    public long getSystemInfo(android.content.Context p0) { return 0; }
    public void trackPlacement(java.lang.Object p0, java.lang.Object p1) { }
}
