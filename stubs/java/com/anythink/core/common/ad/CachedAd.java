// Stand-in for the AnyThink SDK's CachedAd (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class CachedAd extends com.anythink.core.common.ad.AdCacheInfo {
    public com.anythink.core.api.BaseAd getBaseAd() { return null; }
    public int getPlayCount() { return 0; }
    public int getStatus() { return 0; }
    public boolean isLoaded() { return false; }
    public boolean isShown() { return false; }
    public void setLast(java.lang.Object p0) { }
    public void setPlayCount(java.lang.Object p0) { }
    public void setStatus(int p0) { }
}
