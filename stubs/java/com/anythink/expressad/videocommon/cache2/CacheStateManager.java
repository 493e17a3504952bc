// Stand-in for the AnyThink SDK's CacheStateManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class CacheStateManager {
    public CacheStateManager() {}
    private static com.anythink.expressad.videocommon.cache2.CacheStateManager sInstance;
    public static com.anythink.expressad.videocommon.cache2.CacheStateManager getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.videocommon.cache2.CacheStateManager(); return sInstance; }
    public void init() { }
}
