// Stand-in for the AnyThink SDK's o (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class o {
    public static void a(java.lang.String p0, java.lang.String p1) { }
    public static void b(java.lang.String p0, java.lang.String p1, java.lang.Object p2) { }
    public static void d(java.lang.String p0, java.lang.String p1) { }
}
