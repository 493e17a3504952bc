// Stand-in for the AnyThink SDK's DownloadInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res.download;

public class DownloadInfo {
    public DownloadInfo() {}
    public DownloadInfo(java.lang.Object p0, java.lang.Object p1) {}
    public int mode;
    public int limit;
}
