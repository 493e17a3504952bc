// Stand-in (generated): stand-in for the AnyThink SDK's v, with only the members the SDK files use.
package com.anythink.core.common;

public class v {
    public static com.anythink.core.common.v a() { return null; }
    public java.util.List<com.anythink.core.common.ad.ah> b(java.lang.String p0, java.lang.String p1) { return null; }
    public void b(java.lang.String p0, java.lang.String p1, java.util.List p2) { }
}
