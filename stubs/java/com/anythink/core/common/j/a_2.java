// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.j;

public class a_2 {
    private static a_2 instance;
    public static synchronized a_2 a(android.content.Context p0) { if (instance == null) instance = new a_2(); return instance; }
    /** Records an SDK event of the given type; this stand-in keeps no record. */
    public void a(int type, java.lang.Object... info) { }
}
