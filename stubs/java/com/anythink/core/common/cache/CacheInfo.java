// Stand-in (generated): stand-in for the AnyThink SDK's CacheInfo, with only the members the SDK files use.
package com.anythink.core.common.cache;

public class CacheInfo {
    public long getCreateTime() { return 0; }
    public java.lang.String getFilePath() { return null; }
    public int getVersion() { return 0; }
}
