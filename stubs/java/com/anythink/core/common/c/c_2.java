// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.c;

public class c_2 {
    private static c_2 instance;
    public static synchronized c_2 a(java.lang.Object p0) { if (instance == null) instance = new c_2(); return instance; }
}
