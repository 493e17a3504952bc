// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class a_2 {
    public a_2() {}
    public java.lang.Object w;
    public java.lang.Object v;
    public int u;
    public com.anythink.core.common.ad.ah t;
    public com.anythink.core.common.e.e_2 s;
    public java.util.Map<java.lang.String,java.lang.Object> q;
    public java.lang.Object p;
    public java.lang.Object o;
    public com.anythink.core.c.d_2 n;
    public boolean m;
    public java.lang.Object l;
    public java.util.List<com.anythink.core.common.ad.ah> j;
    public java.util.List i;
    public java.lang.Object g;
    public java.lang.Object f;
    public java.lang.Object e;
    public java.lang.String d;
    public java.lang.String c;
    public com.anythink.core.common.j_2 b;
    public android.content.Context a;
}
