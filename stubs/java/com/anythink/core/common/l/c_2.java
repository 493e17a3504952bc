// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class c_2 {
    public c_2() {}
    public com.anythink.core.common.e.e_2 h;
    public int g;
    public java.util.Map<java.lang.String,java.lang.Object> f;
    public com.anythink.core.c.d_2 e;
    public java.lang.String d;
    public java.lang.String c;
    public java.lang.ref.WeakReference<android.content.Context> b;
    public android.content.Context a;
}
