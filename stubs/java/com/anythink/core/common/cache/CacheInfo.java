// Stand-in for the AnyThink SDK's CacheInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class CacheInfo {
    public long createTime;
    public long getCreateTime() { return createTime; }
    public java.lang.String filePath;
    public java.lang.String getFilePath() { return filePath; }
    public int version;
    public int getVersion() { return version; }
}
