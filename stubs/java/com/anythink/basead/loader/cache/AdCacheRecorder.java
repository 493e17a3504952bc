// Stand-in for the AnyThink SDK's AdCacheRecorder (generated from its callers): only the members the SDK files use.
package com.anythink.basead.loader.cache;

public class AdCacheRecorder {
    public static void record(com.anythink.core.common.ad.AdKeyInfo p0, java.lang.Object p1) { }
}
