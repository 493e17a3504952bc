// Stand-in for the AnyThink SDK's CpuInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class CpuInfo {
    public CpuInfo() {}
    public int coreCount;
    public int getCoreCount() { return coreCount; }
    private static com.anythink.core.common.CpuInfo sInstance;
    public static com.anythink.core.common.CpuInfo getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.CpuInfo(); return sInstance; }
}
