// Stand-in for the AnyThink SDK's CacheEntry (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class CacheEntry {
    public CacheEntry(android.content.Context p0, com.anythink.expressad.foundation.entity.CampaignInfo p1, java.util.concurrent.ExecutorService p2, java.lang.String p3) {}
    public java.lang.String cachedPath;
    public java.lang.String getCachedPath() { return cachedPath; }
    public com.anythink.expressad.foundation.entity.CampaignInfo campaign;
    public com.anythink.expressad.foundation.entity.CampaignInfo getCampaign() { return campaign; }
    public long createTime;
    public long getCreateTime() { return createTime; }
    public java.lang.String downloadUrl;
    public java.lang.String getDownloadUrl() { return downloadUrl; }
    public long downloadedSize;
    public long getDownloadedSize() { return downloadedSize; }
    public java.lang.String filePath;
    public java.lang.String getFilePath() { return filePath; }
    public java.lang.String path;
    public java.lang.String getPath() { return path; }
    public int state;
    public int getState() { return state; }
    public int status;
    public int getStatus() { return status; }
    public long totalSize;
    public long getTotalSize() { return totalSize; }
    public boolean expired;
    public boolean isExpired() { return expired; }
    public boolean used;
    public boolean isUsed() { return used; }
    public void refresh() { }
    public void release() { }
    public void setAdType(int p0) { }
    public void setCallback(com.anythink.expressad.videocommon.listener.CacheCallback p0) { }
    public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { this.campaign = p0; }
    public void setLoadStatus(int p0) { }
    public void setLoadType(int p0) { }
    public void setPlayPath(java.lang.Object p0) { }
    public void setReadyRate(int p0) { }
    public void setRetryCount(int p0) { }
    public void setStatusListener(com.anythink.expressad.videocommon.cache2.StatusListener p0) { }
    public void setUsed(boolean p0) { this.used = p0; }
    public void startDownload() { }
    public void stopDownload() { }
}
