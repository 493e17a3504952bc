// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class i_2 {
    public i_2() {}
    private static com.anythink.expressad.videocommon.cache2.i_2 sInstance;
    public static com.anythink.expressad.videocommon.cache2.i_2 a() { if (sInstance == null) sInstance = new com.anythink.expressad.videocommon.cache2.i_2(); return sInstance; }
    public java.lang.Object c(java.lang.Object p0) { return null; }
}
