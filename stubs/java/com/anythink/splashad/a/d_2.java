// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class d_2 {
    public d_2(java.lang.Object p0) {}
    public int f;
    public int e;
    public com.anythink.core.common.e.b_2 d;
    public java.lang.Object b;
    public boolean a() { return false; }
    public void a(java.lang.Object p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3, java.lang.Object p4, com.anythink.splashad.a.b_2 p5, java.lang.Object p6) { }
}
