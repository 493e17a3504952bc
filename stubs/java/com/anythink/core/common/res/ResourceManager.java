// Stand-in for the AnyThink SDK's ResourceManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class ResourceManager {
    public java.lang.String getCacheDir(int p0) { return null; }
    private static ResourceManager sInstance;
    public static synchronized com.anythink.core.common.res.ResourceManager getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceManager(); return sInstance; }
    public java.lang.String loadResource(java.lang.Object p0, com.anythink.core.common.ad.AdKeyInfo p1, com.anythink.core.common.ad.AbstractTrackingEntity p2) { return null; }
}
