// Stand-in for the AnyThink SDK's CachedAd (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class CachedAd extends com.anythink.core.common.ad.AdCacheInfo {
    public com.anythink.core.api.BaseAd baseAd;
    public com.anythink.core.api.BaseAd getBaseAd() { return baseAd; }
    public int playCount;
    public int getPlayCount() { return playCount; }
    public int status;
    public int getStatus() { return status; }
    public boolean loaded;
    public boolean isLoaded() { return loaded; }
    public boolean shown;
    public boolean isShown() { return shown; }
    public void setLast(java.lang.Object p0) { }
    public void setPlayCount(java.lang.Object p0) { playCount = ((Number) p0).intValue(); }
    public void setStatus(int p0) { this.status = p0; }
}
