// Stand-in for the AnyThink SDK's n (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b;

public class n {
    public n() {}
    private static com.anythink.core.common.b.n sInstance;
    public static com.anythink.core.common.b.n a() { if (sInstance == null) sInstance = new com.anythink.core.common.b.n(); return sInstance; }
    public void a(java.lang.Object p0) { }
    public void a(java.lang.Runnable p0, long p1) { }
    public void c(java.lang.Object p0) { }
    public android.content.Context f() { return null; }
    public java.util.Map l() { return null; }
    public com.anythink.core.api.IATAdFilter o(java.lang.String p0) { return null; }
    public java.lang.String w() { return null; }
}
