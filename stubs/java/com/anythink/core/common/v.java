// Stand-in for the AnyThink SDK's v (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class v {
    public v() {}
    private static com.anythink.core.common.v sInstance;
    public static com.anythink.core.common.v a() { if (sInstance == null) sInstance = new com.anythink.core.common.v(); return sInstance; }
    public java.util.List<com.anythink.core.common.ad.ah> b(java.lang.String p0, java.lang.String p1) { return null; }
    public void b(java.lang.String p0, java.lang.String p1, java.util.List p2) { }
}
