// Stand-in for the AnyThink SDK's g_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class g_2 {
    public com.anythink.core.common.ad.ak g;
    public int f;
    public boolean e;
    public java.util.List<com.anythink.core.common.ad.ah> d;
    public com.anythink.core.c.d_2 c;
    public java.lang.String b;
    public java.lang.String a;
}
