// Stand-in (generated): stand-in for the AnyThink SDK's SystemInfoManager, with only the members the SDK files use.
package com.anythink.core.common;

public class SystemInfoManager {
    public static com.anythink.core.common.SystemInfoManager getInstance() { return null; }
    public long getSystemInfo(android.content.Context p0) { return 0; }
    public void trackPlacement(java.lang.Object p0, java.lang.Object p1) { }
}
