// Stand-in for the AnyThink SDK's v (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class v {
    public static void a(android.content.Context p0, java.lang.String p1, java.lang.Object p2) { }
    public static java.lang.Object b(android.content.Context p0, java.lang.String p1, java.lang.Object p2) { return null; }
}
