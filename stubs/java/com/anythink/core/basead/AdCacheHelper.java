// Stand-in for the AnyThink SDK's AdCacheHelper (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead;

public class AdCacheHelper {
    public static java.lang.String buildKey(com.anythink.core.common.ad.AdKeyInfo p0) { return null; }
    public static java.lang.String getValue(android.content.Context p0, java.lang.String p1) { return null; }
    public static void init() { }
    public static void saveValue(android.content.Context p0, java.lang.Object p1, java.lang.String p2) { }
}
