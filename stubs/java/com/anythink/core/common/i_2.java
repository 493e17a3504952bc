// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class i_2 {
    public static void a() { }
    public static java.lang.Object a(com.anythink.core.c.d_2 p0) { return null; }
    public static java.lang.Object a(com.anythink.core.c.d_2 p0, boolean p1) { return null; }
    public static java.lang.Object b(com.anythink.core.c.d_2 p0) { return null; }
}
