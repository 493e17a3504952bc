// Stand-in for the AnyThink SDK's CacheEntry (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class CacheEntry {
    public CacheEntry(android.content.Context p0, com.anythink.expressad.foundation.entity.CampaignInfo p1, java.util.concurrent.ExecutorService p2, java.lang.String p3) {}
    public java.lang.String getCachedPath() { return null; }
    public com.anythink.expressad.foundation.entity.CampaignInfo getCampaign() { return null; }
    public long getCreateTime() { return 0; }
    public java.lang.String getDownloadUrl() { return null; }
    public long getDownloadedSize() { return 0; }
    public java.lang.String getFilePath() { return null; }
    public java.lang.String getPath() { return null; }
    public int getState() { return 0; }
    public int getStatus() { return 0; }
    public long getTotalSize() { return 0; }
    public boolean isExpired() { return false; }
    public boolean isUsed() { return false; }
    public void refresh() { }
    public void release() { }
    public void setAdType(int p0) { }
    public void setCallback(com.anythink.expressad.videocommon.listener.CacheCallback p0) { }
    public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void setLoadStatus(int p0) { }
    public void setLoadType(int p0) { }
    public void setPlayPath(java.lang.Object p0) { }
    public void setReadyRate(int p0) { }
    public void setRetryCount(int p0) { }
    public void setStatusListener(com.anythink.expressad.videocommon.cache2.StatusListener p0) { }
    public void setUsed(boolean p0) { }
    public void startDownload() { }
    public void stopDownload() { }
}
