// Stand-in for the AnyThink SDK's s (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class s {
    public static void a(com.anythink.core.common.e.e_2 p0, com.anythink.core.common.ad.ah p1, int p2, boolean p3) { }
    public static com.anythink.core.common.e.e_2 a(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.anythink.core.c.d_2 p3, java.lang.String p4, int p5, int p6, int p7, java.lang.Object p8) { return null; }
}
