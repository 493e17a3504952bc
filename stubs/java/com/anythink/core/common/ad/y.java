// Stand-in for the AnyThink SDK's y (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class y {
    public y() {}
    public void A(java.lang.String p0) { }
    public void B(java.lang.String p0) { }
    public void C(java.lang.String p0) { }
    public void J(java.lang.String p0) { }
    public void K(java.lang.String p0) { }
    public void L(java.lang.String p0) { }
    public void M(java.lang.String p0) { }
    public void N(java.lang.String p0) { }
    public void a(long p0) { }
    public void a(java.lang.Object p0) { }
    public void b(long p0) { }
    public void c(java.lang.Object p0) { }
    public void d(java.lang.Object p0) { }
    public void e(java.lang.Object p0) { }
    public void f(java.lang.Object p0) { }
    public void g(int p0) { }
    public void i(java.lang.String p0) { }
    public void j(java.lang.Object p0) { }
    public void k(java.lang.String p0) { }
    public void l(java.lang.String p0) { }
    public void m(java.lang.String p0) { }
    public void n(java.lang.String p0) { }
    public void p(java.lang.String p0) { }
    public void q(java.lang.String p0) { }
    public void r(java.lang.String p0) { }
    public void s(java.lang.String p0) { }
    public void t(java.lang.String p0) { }
    public void u(java.lang.String p0) { }
    public void v(java.lang.String p0) { }
    public void w(java.lang.String p0) { }
    public void x(java.lang.String p0) { }
    public void y(java.lang.String p0) { }
    public void z(java.lang.String p0) { }
}
