// Stand-in for the AnyThink SDK's f_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.b;

public class f_2 {
    public f_2() {}
    private static com.anythink.core.b.f_2 sInstance;
    public static com.anythink.core.b.f_2 a() { if (sInstance == null) sInstance = new com.anythink.core.b.f_2(); return sInstance; }
    public void a(java.lang.Object p0) { }
    public void a(java.lang.String p0, com.anythink.core.common.ad.ah p1) { }
    public double b(com.anythink.core.common.ad.ah p0) { return 0; }
}
