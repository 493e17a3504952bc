// Stand-in for the AnyThink SDK's h_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class h_2 {
    public h_2() {}
    public boolean g;
    public boolean f;
    public void a() { }
    public boolean b() { return false; }
    public boolean c() { return false; }
    public void d() { }
    public boolean e() { return false; }
    public void f() { }
    public boolean g() { return false; }
    public void h() { }
}
