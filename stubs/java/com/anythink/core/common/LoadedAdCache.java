// Stand-in (generated): stand-in for the AnyThink SDK's LoadedAdCache, with only the members the SDK files use.
package com.anythink.core.common;

public class LoadedAdCache {
    public java.lang.Object get(java.lang.String p0, com.anythink.core.common.ad.AdBid2 p1) { return null; }
    public static com.anythink.core.common.LoadedAdCache getInstance() { return null; }
}
