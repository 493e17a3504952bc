// Stand-in for the AnyThink SDK's l (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.c;

public class l {
    private static l instance;
    public static synchronized l a(c_2 helper) { if (instance == null) instance = new l(); return instance; }
    public com.anythink.core.common.a.i_2 a(java.lang.String p0) { return null; }
    public void a(java.lang.String p0, java.lang.String p1, long p2, long p3, int p4) { }
    public void b(java.lang.String p0) { }
    public long c() { return 0; }
    public java.util.List<com.anythink.core.common.a.i_2> d() { return null; }
}
