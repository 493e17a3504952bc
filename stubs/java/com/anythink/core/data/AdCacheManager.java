// Stand-in for the AnyThink SDK's AdCacheManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.data;

public class AdCacheManager {
    public static com.anythink.core.data.AdCacheManager getInstance(java.lang.Object p0) { return null; }
    public com.anythink.core.config.AdResponse loadAd(java.lang.Object p0) { return null; }
}
