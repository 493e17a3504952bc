// Stand-in for the AnyThink SDK's u (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class u {
    public u() {}
    private static com.anythink.core.common.u sInstance;
    public static com.anythink.core.common.u a() { if (sInstance == null) sInstance = new com.anythink.core.common.u(); return sInstance; }
    public void a(java.lang.String p0, com.anythink.core.common.f_2 p1) { }
    public final java.util.Map<String, String> values = new java.util.concurrent.ConcurrentHashMap<>();
    public void a(java.lang.String p0, int p1, java.lang.String p2) { if (p2 != null) values.put(p0 + "_" + p1, p2); }
    public java.lang.String a(java.lang.String p0, int p1) { return values.get(p0 + "_" + p1); }
    public com.anythink.core.common.f_2 b(java.lang.String p0) { return null; }
    public com.anythink.core.common.e.d_2 d(java.lang.String p0) { return null; }
    public boolean f(java.lang.String p0) { return false; }
}
