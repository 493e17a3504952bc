// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class a_2 {
    public a_2() {}
    private static com.anythink.core.common.a_2 sInstance;
    public static com.anythink.core.common.a_2 a() { if (sInstance == null) sInstance = new com.anythink.core.common.a_2(); return sInstance; }
    public final java.util.Map<String, com.anythink.core.common.e.b_2> cache = new java.util.concurrent.ConcurrentHashMap<>();
    public com.anythink.core.common.e.b_2 a(android.content.Context p0, String p1) { return p1 == null ? null : cache.get(p1); }
    public void a(android.content.Context p0, com.anythink.core.common.ad.CachedAd p1) { }
    public void a(java.lang.String p0, int p1, com.anythink.core.api.ATBaseAdAdapter p2, java.util.List p3, long p4) { }
}
