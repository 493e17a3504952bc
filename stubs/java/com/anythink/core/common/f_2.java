// Stand-in for the AnyThink SDK's f_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class f_2 {
    public int c;
    public java.lang.Object b;
    public com.anythink.core.common.h_2 a(com.anythink.core.common.j_2 p0) { return null; }
    public boolean a(java.lang.String p0, java.lang.String p1, com.anythink.core.common.j_2 p2, com.anythink.core.common.b.a_2 p3) { return false; }
     boolean a(java.lang.String p0, java.lang.String p1, com.anythink.splashad.a.g_2 p2, com.anythink.core.common.b.a_2 p3) { return false; }
    public boolean f() { return false; }
    public boolean h() { return false; }
    public void a(java.lang.String p0, com.anythink.core.common.b.a_2 p1) { }
    public com.anythink.core.common.h_2 a(com.anythink.splashad.a.g_2 p0) { return null; }
    public com.anythink.core.common.e.b_2 a(android.content.Context p0, boolean p1, boolean p2, java.util.Map p3) { return null; }
    public void a(android.content.Context p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3, com.anythink.splashad.a.b_2 p4) { }
    public void b(java.lang.String p0) { }
    public void e() { }
}
