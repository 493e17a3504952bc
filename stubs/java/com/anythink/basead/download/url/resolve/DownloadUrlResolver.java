// Stand-in for the AnyThink SDK's DownloadUrlResolver (generated from its callers): only the members the SDK files use.
package com.anythink.basead.download.url.resolve;

public class DownloadUrlResolver {
    public static java.lang.String extractClickId(java.lang.String p0) { return null; }
    public static com.anythink.basead.entity.AdCacheEntry resolve(com.anythink.core.common.ad.AdKeyInfo p0, com.anythink.core.common.ad.AbstractTrackingEntity p1, java.lang.String p2) { return null; }
}
