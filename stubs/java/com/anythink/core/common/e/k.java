// Stand-in for the AnyThink SDK's k: a placement/app config record filled through one-letter setters (u fills it from JSON).
package com.anythink.core.common.e;

public class k {
    private int q, r, s, u, v, w, l, m, n, o, p, x, y, z, e, f, i, A, B, C, D, E, c, d, F, G, H, I, J, K, g, h, L, M, N, O;
    private long cLong, bLong, aLong, dLong;
    private java.lang.String aStr, bStr;
    public void q(int p0) { q = p0; } public void r(int p0) { r = p0; } public void s(int p0) { s = p0; }
    public void u(int p0) { u = p0; } public void v(int p0) { v = p0; } public void w(int p0) { w = p0; }
    public void l(int p0) { l = p0; } public void m(int p0) { m = p0; } public void n(int p0) { n = p0; }
    public void o(int p0) { o = p0; } public void p(int p0) { p = p0; } public void x(int p0) { x = p0; }
    public void y(int p0) { y = p0; } public void z(int p0) { z = p0; } public void e(int p0) { e = p0; }
    public void f(int p0) { f = p0; } public void i(int p0) { i = p0; } public void c(int p0) { c = p0; }
    public void d(int p0) { d = p0; } public void g(int p0) { g = p0; } public void h(int p0) { h = p0; }
    public void A(int p0) { A = p0; } public void B(int p0) { B = p0; } public void C(int p0) { C = p0; }
    public void D(int p0) { D = p0; } public void E(int p0) { E = p0; } public void F(int p0) { F = p0; }
    public void G(int p0) { G = p0; } public void H(int p0) { H = p0; } public void I(int p0) { I = p0; }
    public void J(int p0) { J = p0; } public void K(int p0) { K = p0; } public void L(int p0) { L = p0; }
    public void M(int p0) { M = p0; } public void N(int p0) { N = p0; } public void O(int p0) { O = p0; }
    public void a(long p0) { aLong = p0; } public void b(long p0) { bLong = p0; }
    public void c(long p0) { cLong = p0; } public void d(long p0) { dLong = p0; }
    public void a(java.lang.String p0) { aStr = p0; } public void b(java.lang.String p0) { bStr = p0; }
    public java.lang.String r() { return null; }
    public boolean t() { return false; }
}
