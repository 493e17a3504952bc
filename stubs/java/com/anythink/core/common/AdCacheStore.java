// Stand-in for the AnyThink SDK's AdCacheStore (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class AdCacheStore {
    public AdCacheStore() {}
    public java.lang.Object getCachedAd(android.content.Context p0, java.lang.String p1) { return null; }
    private static com.anythink.core.common.AdCacheStore sInstance;
    public static com.anythink.core.common.AdCacheStore getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.AdCacheStore(); return sInstance; }
}
