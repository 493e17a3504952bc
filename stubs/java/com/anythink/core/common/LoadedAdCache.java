// Stand-in for the AnyThink SDK's LoadedAdCache (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class LoadedAdCache {
    public LoadedAdCache() {}
    public java.lang.Object get(java.lang.String p0, com.anythink.core.common.ad.AdBid2 p1) { return null; }
    private static com.anythink.core.common.LoadedAdCache sInstance;
    public static com.anythink.core.common.LoadedAdCache getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.LoadedAdCache(); return sInstance; }
}
