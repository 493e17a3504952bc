// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class d_2 {
    public d_2(com.anythink.core.common.ad.ah p0, int p1) {}
    public java.lang.String a() { return null; }
    public void a(java.lang.Object p0) { }
    public void b() { }
    public void c() { }
    public Boolean d() { return null; }
    public boolean e() { return false; }
    public int f() { return 0; }
    public boolean g() { return false; }
    public com.anythink.core.common.ad.ah h() { return null; }
}
