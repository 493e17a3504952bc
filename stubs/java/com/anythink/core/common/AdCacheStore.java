// Stand-in (generated): stand-in for the AnyThink SDK's AdCacheStore, with only the members the SDK files use.
package com.anythink.core.common;

public class AdCacheStore {
    public java.lang.Object getCachedAd(android.content.Context p0, java.lang.String p1) { return null; }
    public static com.anythink.core.common.AdCacheStore getInstance() { return null; }
}
