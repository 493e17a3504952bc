// Stand-in for the AnyThink SDK's CacheInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class CacheInfo {
    public long getCreateTime() { return 0; }
    public java.lang.String getFilePath() { return null; }
    public int getVersion() { return 0; }
}
