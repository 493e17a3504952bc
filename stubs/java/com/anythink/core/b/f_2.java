// Stand-in (generated): stand-in for the AnyThink SDK's f_2, with only the members the SDK files use.
package com.anythink.core.b;

public class f_2 {
    public static com.anythink.core.b.f_2 a() { return null; }
    public void a(java.lang.Object p0) { }
    public void a(java.lang.String p0, com.anythink.core.common.ad.ah p1) { }
    public double b(com.anythink.core.common.ad.ah p0) { return 0; }
}
