// Stand-in (generated): stand-in for the AnyThink SDK's CpuInfo, with only the members the SDK files use.
package com.anythink.core.common;

public class CpuInfo {
    public int getCoreCount() { return 0; }
    public static com.anythink.core.common.CpuInfo getInstance() { return null; }
}
