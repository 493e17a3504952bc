// Stand-in (generated): stand-in for the AnyThink SDK's CacheStateManager, with only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class CacheStateManager {
    public static com.anythink.expressad.videocommon.cache2.CacheStateManager getInstance() { return null; }
    public void init() { }
}
