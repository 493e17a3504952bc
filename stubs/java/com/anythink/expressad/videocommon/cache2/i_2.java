// Stand-in (generated): stand-in for the AnyThink SDK's i_2, with only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class i_2 {
    public static com.anythink.expressad.videocommon.cache2.i_2 a() { return null; }
    public java.lang.Object c(java.lang.Object p0) { return null; }
}
