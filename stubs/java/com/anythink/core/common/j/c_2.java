// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.j;

public class c_2 {
    public static void a(com.anythink.core.common.e.e_2 p0) { }
    public static void a(com.anythink.core.common.e.e_2 p0, com.anythink.core.api.AdError p1) { }
    public static void a(com.anythink.core.common.e.e_2 p0, int p1, com.anythink.core.api.AdError p2) { }
    public static void a(com.anythink.core.common.e.e_2 p0, java.lang.Object p1, com.anythink.core.api.AdError p2, long p3) { }
    public static void a(com.anythink.core.common.e.e_2 p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.String p4, java.lang.String p5) { }
    public static void a(com.anythink.core.common.e.e_2 p0, boolean p1, int p2, int p3, java.lang.String p4, int p5, java.lang.String p6, java.lang.String p7, java.lang.Object p8, boolean p9, java.lang.String p10) { }
}
