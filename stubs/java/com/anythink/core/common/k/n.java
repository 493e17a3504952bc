// Stand-in for the AnyThink SDK's n (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class n {
    public static void a(java.lang.String p0, java.lang.String p1) { }
    public static void a(java.lang.String p0, com.anythink.core.common.e.e_2 p1, java.lang.String p2, com.anythink.core.common.ad.ah p3, int p4, int p5) { }
}
