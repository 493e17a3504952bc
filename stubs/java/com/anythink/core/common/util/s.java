// Stand-in for the AnyThink SDK's s (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class s {
    public static void a(android.content.Context p0, com.anythink.core.common.e.e_2 p1) { }
    public static void a(java.util.Map<java.lang.String,java.lang.Object> p0, com.anythink.core.common.e.e_2 p1) { }
}
